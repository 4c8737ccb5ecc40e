/*
 * Loads the native libraries once, when the class is initialized.
 */
package unnamed;

public final class NativeLibLoader implements Module2 {

    static {
        NativeLibraries.load();
    }
}
