package j$.util;

/** Stands in for the desugared-library copy of java.util.Objects; hands on to java.util.Objects. */
public final class Objects {
    private Objects() {
    }

    public static String toString(Object o) {
        return java.util.Objects.toString(o);
    }
}
