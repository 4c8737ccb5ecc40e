// Stands in for the unidentified library's native-library loader that NativeLibLoader calls once.
// This build ships no native libraries, so loading finds none to load.
package unnamed;

public final class NativeLibraries {
    private NativeLibraries() {
    }

    public static void load() {
    }
}
