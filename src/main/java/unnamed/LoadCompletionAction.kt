package unnamed

/** Shows loaded messages in [viewModel]. */
class LoadCompletionAction(private val viewModel: MessagesViewModel, kind: Int) {
    operator fun invoke(messages: List<String>) {
        viewModel.messages.value = messages
    }
}
