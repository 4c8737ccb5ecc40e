/*
 * Process-wide singleton that forwards disk-IO work and main-thread posts to a DefaultTaskExecutor
 * it owns.
 */
package unnamed;

public final class ArchTaskExecutor extends BaseTaskExecutor {
    public static volatile ArchTaskExecutor instance;
    public final DefaultTaskExecutor delegate = new DefaultTaskExecutor();

    public static final ExecutorAdapter ioThreadExecutor = new ExecutorAdapter(1);

    /**
     * Double-checked locking: the volatile field lets the unlocked fast path see a fully built
     * instance, and the lock ensures only one is created.
     */
    public static ArchTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (instance == null) {
                instance = new ArchTaskExecutor();
            }
        }
        return instance;
    }


    public final void executeOnDiskIO(Runnable worker) {
        delegate.executeOnDiskIO(worker);
    }


    public final void postToMainThread(Runnable worker) {
        delegate.postToMainThread(worker);
    }
}
