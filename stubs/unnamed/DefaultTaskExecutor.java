package unnamed;

/** The decompiled name of arch-core-runtime's DefaultTaskExecutor; hands on to it. */
public class DefaultTaskExecutor extends androidx.arch.core.executor.DefaultTaskExecutor {
}
