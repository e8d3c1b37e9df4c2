// Stand-in for a minified class of the barcode scanner library (its beep player's completion listener;
// not on the class path under this name), under the name the app's code names.
package gj;

import android.media.MediaPlayer;

public final class b_2 implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer player) {
        player.stop();
        player.reset();
        player.release();
    }
}
