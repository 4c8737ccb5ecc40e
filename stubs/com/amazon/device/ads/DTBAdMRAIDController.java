// Stands in for Amazon Publisher Services' MRAID controller (APS is not served): it remembers
// whether the user has touched the ad, and leaves the touch to the ad's view.
package com.amazon.device.ads;

import android.view.MotionEvent;
import android.view.View;

public class DTBAdMRAIDController {
    protected boolean userInteracted;

    public static boolean c(DTBAdMRAIDController controller, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            controller.userInteracted = true;
        }
        return false;
    }
}
