/*
 * StateBase subclass whose two constructors both pass 0 to the base and ignore any argument.
 */
package unnamed;

public class DefaultState extends StateBase {
    public DefaultState() {
        super(0);
    }

    public DefaultState(int i) {
        super(0);
    }
}
