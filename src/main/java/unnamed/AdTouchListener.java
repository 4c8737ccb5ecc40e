/*
 * Forwards touches on an ad view to one of two static handlers, chosen by the kind number given at
 * construction.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.amazon.device.ads.DTBAdMRAIDController;
import com.amazon.device.ads.DTBAdMRAIDExpandedController;

public final class AdTouchListener implements View.OnTouchListener {

    public final int kind;
    public final DTBAdMRAIDController controller;

    public AdTouchListener(DTBAdMRAIDController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled;
        // Kind 0 uses the base controller handler; any other value first casts the controller to
        // the expanded type, so passing a plain controller there throws ClassCastException.
        switch (this.kind) {
            default:
                handled = DTBAdMRAIDExpandedController.e((DTBAdMRAIDExpandedController) this.controller, v, event);
                break;
            case 0:
                handled = DTBAdMRAIDController.c(this.controller, v, event);
        }
        return handled;
    }
}
