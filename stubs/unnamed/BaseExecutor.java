package unnamed;

/** Stands in for the base executor class of the unidentified library that AbstractExecutor was copied from. */
public abstract class BaseExecutor {
}
