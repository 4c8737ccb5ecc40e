/*
 * Layout widget that owns a list of child widgets and includes them in resets and visitor
 * traversals.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChildContainer extends LayoutWidget {
  public ArrayList children;
  public abstract void initialize();
  @Override
  public void reset() {
    // Children are dropped before the base reset runs.
    children.clear();
    super.reset();
  }

  @Override
  public final void visitChildren(WidgetVisitor visitor) {
    // Visits this widget first, then recurses into each child in list order; an element that is
    // not a LayoutWidget makes the cast throw.
    super.visitChildren(visitor);
    int n = this.children.size();
    for (var i = 0; i < n; ++i) {
      ((LayoutWidget) this.children.get(i)).visitChildren(visitor);
    }
  }
}
