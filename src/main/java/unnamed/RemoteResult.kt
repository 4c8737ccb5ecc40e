package unnamed

/** What a remote fetch gave: its [data], or the [error] that stopped it. */
class RemoteResult<T>(val data: T?, val error: Throwable?) {
    val isSuccess: Boolean get() = error == null
}
