/*
 * Sets the loader origin from the view model, then loads with message and completion actions.
 */
package unnamed

suspend fun loadMessages(
    rid: MessageSource,
    viewModel: MessagesViewModel,
    platform: Platform,
) {
    viewModel.loader.origin = viewModel.currentOrigin()
    viewModel.loader.load(
        MessageLoadAction(viewModel, rid, platform, 0),
        LoadCompletionAction(viewModel, 4),
    )
}
