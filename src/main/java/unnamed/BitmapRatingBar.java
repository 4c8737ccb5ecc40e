/*
 * Sizes a RatingBar from a tile bitmap held by its ProgressBarHelper. The constructor creates the
 * helper and loads it from the layout attributes under ratingBarStyle, and onMeasure widens the
 * bar to one tile per star whenever that bitmap exists.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.telsanex.caminteresse.R;

public final class BitmapRatingBar extends RatingBar {

    public final ProgressBarHelper helper;

    public BitmapRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.ratingBarStyle);
        ThemeChecker.checkAppCompatTheme(getContext(), this);
        ProgressBarHelper progressHelper = new ProgressBarHelper(this);
        this.helper = progressHelper;
        progressHelper.loadFromAttributes(attributeSet, R.attr.ratingBarStyle);
    }

    /**
     * With a 20-pixel tile and five stars the bar asks for 100 pixels, which resolveSizeAndState
     * fits to the width spec. The height measured by super is kept, and with no bitmap the super
     * size stands.
     */
    @Override // android.view.View
    public final synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        ProgressBarHelper progressHelper = this.helper;
        Bitmap bitmap = progressHelper.sampleTile;
        if (bitmap != null) {
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}
