/*
 * Builds an ExoPlayer Cue from caption styling values and keeps it together with an int stored in
 * the field named position.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import com.google.android.exoplayer2.text.Cue;

public final class CueFactory {

  public static final KindComparator pool = new KindComparator(12);

  public final Cue cue;
  public final int position;

  public CueFactory(SpannableStringBuilder text, Layout.Alignment textAlignment,
                    float line, int lineType, float position,
                    int positionAnchor,
                    boolean drawBackground, int backgroundColor, int windowColor) {
    if (!drawBackground) {
      backgroundColor = -16777216;
    }
    // line is applied with line type 0, and the lineType argument becomes the line anchor instead.
    Cue.Builder builder = new Cue.Builder().setText(text).setTextAlignment(textAlignment).setLine(line, 0)
        .setLineAnchor(lineType).setPosition(position).setPositionAnchor(positionAnchor);
    // The window color is set only when a background is drawn, so a cue without one keeps the
    // Cue.Builder default.
    if (drawBackground) builder.setWindowColor(backgroundColor);
    Cue cue1 = builder.build();
    this.cue = cue1;
    // The position field receives windowColor; the float position goes only into the cue.
    this.position = windowColor;
  }
}
