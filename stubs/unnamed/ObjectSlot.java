// Stands in for Smart AdServer's item slot that a posted task reads (not served).
package unnamed;

public class ObjectSlot {
    public Object item;
}
