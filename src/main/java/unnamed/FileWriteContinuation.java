/*
 * Holds the suspended state of a FileStore.write call: the source store, target file and two
 * output streams kept across suspension points, plus the last result and the resume label.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileWriteContinuation extends SuspendLambdaBase {
    public FileStore source;
    public File file;
    public FileOutputStream tempStream;
    public FileOutputStream stream;
    public Object result;
    public int label;
    public final FileStore owner;

    public FileWriteContinuation(FileStore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit of label is set before write is re-entered with this continuation and a
        // null argument, following the Kotlin convention for marking a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.write(null, this);
    }
}
