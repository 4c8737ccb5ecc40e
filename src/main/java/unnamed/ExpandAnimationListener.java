/*
 * Animator listener that acts only when an animation ends; mode decides both what target must be
 * and what gets restored. Mode 0 expects an AdViewHolder and works on its host's player, while any
 * other mode expects the MediaPlayerCore itself. Both paths set the player's layout width and
 * height to -1 and reapply the params; the start, cancel and repeat callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewGroup;

public final class ExpandAnimationListener implements Animator.AnimatorListener {
    public final int mode;
    public final Object target;

    public ExpandAnimationListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A target of the wrong type for the mode fails with ClassCastException at the cast below.
        switch (mode) {
            case 0: {
                MediaPlayerCore mediaPlayerCore = ((AdViewHolder) target).host.player;
                mediaPlayerCore.overlayView.setVisibility(mediaPlayerCore.hideOverlay ? 8 : 0);
                // The params object is edited in place and then passed back through
                // setLayoutParams so the view picks up the change.
                ViewGroup.LayoutParams layoutParams = ((AdViewHolder) target).host.player.getLayoutParams();
                layoutParams.width = -1;
                layoutParams.height = -1;
                ((AdViewHolder) target).host.player.setLayoutParams(layoutParams);
                MediaPlayerCore mediaPlayerCore3 = ((AdViewHolder) target).host.player;
                AdViewManager aDViewManager = mediaPlayerCore3.adViewManager;
                AdViewRemovalTask oDAdViewRemovalTask = mediaPlayerCore3.removalTask;
                // The player's removal task is dropped from pendingTasks while holding that list's
                // own lock, so it cannot race other code that locks the list.
                synchronized (aDViewManager.pendingTasks) {
                    aDViewManager.pendingTasks.remove(oDAdViewRemovalTask);
                }
                return;
            }
            default: {
                MediaPlayerCore mediaPlayerCore2 = (MediaPlayerCore) target;
                // The close runnable is posted only while hideOverlay is false.
                if (!mediaPlayerCore2.hideOverlay) {
                    mediaPlayerCore2.adViewManager.post(new AdViewCloseRunnable(this, 0), false);
                }
                ViewGroup.LayoutParams layoutParams = mediaPlayerCore2.getLayoutParams();
                layoutParams.width = -1;
                layoutParams.height = -1;
                mediaPlayerCore2.setLayoutParams(layoutParams);
                // Position goes back to the origin after the resize, and the MRAID controller is
                // closed last.
                mediaPlayerCore2.setX(0.0f);
                mediaPlayerCore2.setY(0.0f);
                mediaPlayerCore2.adViewManager.getMRAIDController().close();
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }
}
