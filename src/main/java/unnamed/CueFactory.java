package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class CueFactory {

  public static final LambdaSelector pool = new LambdaSelector(12);

  public final Cue cue;
  public final int position;

  public CueFactory(SpannableStringBuilder text, Layout.Alignment textAlignment,
                    float line, int lineType, float position,
                    int positionAnchor,
                    boolean drawBackground, int backgroundColor, int windowColor) {
    if (!drawBackground) {
      // Without a background, the color is forced to opaque black (-16777216 is 0xFF000000).
      backgroundColor = -16777216;
    }
    Cue cue1 = new Cue(text, textAlignment, null,  null, line, 0, lineType, position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, drawBackground, backgroundColor, Integer.MIN_VALUE, 0.0F);
    this.cue = cue1;
    // windowColor is stored in the field named position.
    this.position = windowColor;
  }
}
