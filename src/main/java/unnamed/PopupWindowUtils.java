/*
 * Sets touch-modal mode on the given popup window.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupWindowUtils {
    public static void applyTouchModal(PopupWindow instance, boolean touchModal)  {
     instance.setTouchModal(touchModal);


    }
}
