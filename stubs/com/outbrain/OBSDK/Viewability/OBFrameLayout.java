// Stands in for the Outbrain SDK, which no registry here serves.
package com.outbrain.OBSDK.Viewability;

import android.content.Context;
import android.widget.FrameLayout;

public class OBFrameLayout extends FrameLayout {
    public OBFrameLayout(Context context) {
        super(context);
    }
}
