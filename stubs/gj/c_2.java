// Stand-in for a minified class of the barcode scanner library (its beep player's error listener; not on
// the class path under this name), under the name the app's code names.
package gj;

import android.media.MediaPlayer;
import android.util.Log;

public final class c_2 implements MediaPlayer.OnErrorListener {
    public c_2(int kind) {
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        Log.w("BeepManager", "Failed to beep " + what + ", " + extra);
        player.stop();
        player.reset();
        player.release();
        return true;
    }
}
