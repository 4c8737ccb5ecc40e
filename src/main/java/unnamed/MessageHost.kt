/*
 * Something that shows a user message with an optional action button.
 */
package unnamed

interface MessageHost {
    fun showMessage(message: UserMessage, data: MessageAction?)
}
