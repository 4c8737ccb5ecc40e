package unnamed

/** Loads messages for [origin], handing them to the completion. */
class MessageLoader {
    var origin: String? = null

    suspend fun load(action: MessageLoadAction, completion: LoadCompletionAction) {
        completion(action.run(origin))
    }
}
