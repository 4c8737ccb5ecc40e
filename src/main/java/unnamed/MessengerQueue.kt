/*
 * Collects pending Messages in a deque bounded to 20 entries. Enqueuing a code drains everything
 * pending, appends a new Message with that code, and sends the whole batch, in order, on a
 * coroutine launched in the background context through whatever messenger is set at that moment.
 */
package unnamed

import android.os.Message
import android.os.Messenger
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.LinkedBlockingDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Buffers messages before they are sent through a [Messenger].
 */
class MessengerQueue(val backgroundDispatcher: CoroutineContext) {
    var messenger: Messenger? = null
    val messageQueue = LinkedBlockingDeque<Message>(20)
    val callback = QueueCallback(this, 3)

    fun findLatestMessage(
        messages: List<Message>,
        what: Int
    ): Message? {
        // Among messages with the given what, returns the one with the largest when timestamp; on
        // a tie maxByOrNull keeps the first, and with no match or an empty list the result is
        // null.
        return messages.filter { it.what == what }.maxByOrNull { it.getWhen() }
    }

    fun enqueueMessage(messageCode: Int) {
        val messages = ArrayList<Message>()
        // Draining empties the deque first, so the new message always goes out after the ones
        // already waiting.
        messageQueue.drainTo(messages)
        val msg = Message.obtain(null, messageCode, 0, 0)
        messages.add(msg)
        CoroutineScope(backgroundDispatcher).launch {
            // messenger is read only when the coroutine runs; if it is null then, the drained
            // messages are not sent and are no longer in the deque.
            messages.forEach { messenger?.send(it) }
        }
    }
}
