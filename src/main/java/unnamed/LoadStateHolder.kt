package unnamed

/**
 * A screen's load state: the data loaded so far (null until the first load), whether a load is
 * running, and whether the last load failed.
 */
class LoadStateHolder(val data: Any?, val isLoading: Boolean, val hasError: Boolean)
