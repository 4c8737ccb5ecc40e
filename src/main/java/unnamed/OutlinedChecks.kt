package unnamed

object OutlinedChecks {
    /** Builds the error a generated adapter throws when it is used the wrong way round. */
    fun checkParametersAndFail(first: Any, firstName: String, second: Any, secondName: String, message: String): Throwable =
        IllegalStateException(message)
}
