/*
 * Once the media is prepared, sets the player to loop with zero volume on both channels. It then
 * registers a VideoSizeListener, which starts playback.
 */
package app.ui4;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
  public final MovieHomeViewHolder owner;

  public VideoPreparedListener(MovieHomeViewHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onPrepared(MediaPlayer player) {
    player.setLooping(true);
    player.setVolume(0.0f, 0.0f);
    player.setOnVideoSizeChangedListener(new VideoSizeListener(this.owner, player));
  }
}
