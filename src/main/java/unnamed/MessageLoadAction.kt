package unnamed

/** Asks [source] for the messages of an origin on [platform]. */
class MessageLoadAction(viewModel: MessagesViewModel, private val source: MessageSource, private val platform: Platform, kind: Int) {
    suspend fun run(origin: String?): List<String> = source.messages(platform, origin)
}
