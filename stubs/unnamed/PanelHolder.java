// Stands in for Smart AdServer's holder of an overlay panel (not served).
package unnamed;

public class PanelHolder {
    public Object panel;
}
