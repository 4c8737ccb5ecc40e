/*
 * Sets a default level of zero and builds one StaticRegistration, once, when the class is
 * initialized.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int DEFAULT_LEVEL;

    static {
        DEFAULT_LEVEL = 0;
        new StaticRegistration(0);
    }
}
