package unnamed

/** Follows the user's consents and passes them on to the analytics providers that wait on them. */
interface ConsentListener {
    suspend fun listen()
}
