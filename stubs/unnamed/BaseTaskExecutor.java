package unnamed;

/** Stands in for arch-core-runtime's TaskExecutor as ArchTaskExecutor's copy extends it (the copy has no isMainThread). */
public abstract class BaseTaskExecutor {
}
