// Stands in for Smart AdServer's a boxed reference that its runnables read (not served).
package unnamed;

public class ObjectBox {
    public Object boxed;
}
