// Stands in for the PageIndicatorView library's view (not served): its animation manager.
package com.rd;

import android.content.Context;
import android.view.View;

public class PageIndicatorView extends View {
    public final Manager a = new Manager();

    public PageIndicatorView(Context context) {
        super(context);
    }

    /** The indicator's animation state; i() ends the running animation. */
    public static class Manager {
        public boolean animating;

        public void i() {
            animating = false;
        }
    }
}
