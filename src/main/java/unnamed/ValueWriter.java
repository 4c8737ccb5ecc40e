/*
 * Single-method interface that writes to a WriteTarget given an int size and may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    void write(WriteTarget target, int size) throws IOException;
}
