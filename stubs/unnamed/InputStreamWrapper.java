package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/** Stands in for the Firebase input stream wrapper ImageFetcher reads through; passes reads on unchanged. */
public final class InputStreamWrapper extends FilterInputStream {
    public InputStreamWrapper(InputStream in) {
        super(in);
    }
}
