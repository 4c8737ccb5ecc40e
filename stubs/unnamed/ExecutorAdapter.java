package unnamed;

import java.util.concurrent.Executor;

/** Stands in for arch-core-runtime's executor lambdas: kind 1 runs on the disk-IO thread, others on the main thread. */
public final class ExecutorAdapter implements Executor {
    private final int kind;

    public ExecutorAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (kind == 1) {
            ArchTaskExecutor.getInstance().executeOnDiskIO(command);
        } else {
            ArchTaskExecutor.getInstance().postToMainThread(command);
        }
    }
}
