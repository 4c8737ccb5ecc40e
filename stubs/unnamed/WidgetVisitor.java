// Stands in for the obfuscated ConstraintLayout-core visitor that LayoutWidget.visitChildren hands each widget.
package unnamed;

public interface WidgetVisitor {
    void visit(LayoutWidget widget);
}
