/*
 * When the player reports a video size, hides the holder's image view and starts playback, so the
 * image stays visible until the video has dimensions.
 */
package app.ui4;

import android.media.MediaPlayer;
import android.view.View;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
  public final MovieHomeViewHolder owner;
  public final MediaPlayer player;

  public VideoSizeListener(MovieHomeViewHolder owner, MediaPlayer player) {
    this.owner = owner;
    this.player = player;
  }

  @Override
  public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
    this.owner.getImageView().setVisibility(View.GONE);
    // Starts the stored player, which VideoPreparedListener sets to the same player it registers
    // on.
    this.player.start();
  }
}
