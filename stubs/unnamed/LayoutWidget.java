// Stands in for the obfuscated ConstraintLayout-core widget base that ChildContainer extends:
// reset() and a visit of this widget.
package unnamed;

public abstract class LayoutWidget {
    public void reset() {
    }

    public void visitChildren(WidgetVisitor visitor) {
        visitor.visit(this);
    }
}
