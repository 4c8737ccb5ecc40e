/*
 * Runnable that applies a deferred change selected by kind: a volume change on an AudioPlayer, or
 * a margin and buffer-size update on a VideoSurfaceView.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.RelativeLayout;

public final class DeferredUpdate implements Runnable {
  public final int kind;
  public final Object target;
  public final int x;
  public final int y;

  public DeferredUpdate(Object target, int x, int y, int kind) {
    this.kind = kind;
    this.target = target;
    this.x = x;
    this.y = y;
  }

  @Override
  public final void run() {
    int n = this.kind;
    int x = this.x;
    int y = this.y;
    Object target = this.target;
    // Kind 0 means audio, and every other kind is treated as video, so the target must then be a
    // VideoSurfaceView or the cast throws ClassCastException.
    switch (n) {
      case 0: {
        AudioPlayer mediaPlayer = (AudioPlayer) target;
        MediaPlayer mediaPlayerDelegate = mediaPlayer.player;
        // With no MediaPlayer attached, the volume change is skipped.
        if (mediaPlayerDelegate != null) {
          // x and y become the left and right channel volumes, widened from int to float.
          mediaPlayerDelegate.setVolume(x, y);
        }
        return;
      }
      default: {
        VideoSurfaceView videoSurfaceView = (VideoSurfaceView) target;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoSurfaceView.getLayoutParams();
        // x and y become the left and top margins; the view's layout params must be
        // RelativeLayout.LayoutParams.
        lp.setMargins(x, y, 0, 0);
        // Fixes the surface buffer to the video size, then requests a new layout and a redraw so
        // the new margins take effect.
        videoSurfaceView.getHolder().setFixedSize(videoSurfaceView.videoWidth, videoSurfaceView.videoHeight);
        videoSurfaceView.requestLayout();
        videoSurfaceView.invalidate();
      }
    }
  }
}
