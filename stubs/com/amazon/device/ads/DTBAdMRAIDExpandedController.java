// Stands in for Amazon Publisher Services' controller of an expanded MRAID ad (APS is not served):
// touches count as user interaction, as in the plain controller, and are left to the view.
package com.amazon.device.ads;

import android.view.MotionEvent;
import android.view.View;

public class DTBAdMRAIDExpandedController extends DTBAdMRAIDController {

    public static boolean e(DTBAdMRAIDExpandedController controller, View view, MotionEvent event) {
        return c(controller, view, event);
    }
}
