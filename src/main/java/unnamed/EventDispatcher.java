/*
 * Queues listener events and runs them in order on the caller's thread. enqueue wraps each event
 * in a ListenerTask with its own snapshot of the listener set. flushQueue moves every queued task
 * into pendingQueue and runs them from the head. A flush started from inside a running task only
 * appends its tasks and lets the outer loop run them. flushQueue also posts one message 0 to the
 * front of the looper's queue unless one is already waiting. release marks each listener holder
 * released, reports changed flags to the callback and then drops all listeners.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventDispatcher {
    /**
     * Tasks handed over by flushQueue; each one is removed only after its run call returns.
     */
    public final ArrayDeque pendingQueue;
    /**
     * Tasks added by enqueue that no flush has taken yet.
     */
    public final ArrayDeque queue;
    public final HandlerWrapper handler;
    public final Clock clock;
    public final IterationFinishedCallback callback;
    public final CopyOnWriteArraySet listeners;
    public boolean released;

    public EventDispatcher(CopyOnWriteArraySet listeners, Looper looper, Clock clock, IterationFinishedCallback callback) {
        this.clock = clock;
        this.listeners = listeners;
        this.callback = callback;
        this.pendingQueue = new ArrayDeque();
        this.queue = new ArrayDeque();
        DispatchCallback dispatchCallback = new DispatchCallback(this);
        // The handler comes from the clock, so the clock passed in must be a DefaultClock or this
        // cast throws ClassCastException.
        this.handler = ((DefaultClock) clock).createHandler(looper, dispatchCallback);
    }

    public EventDispatcher(Looper looper, DefaultClock clock, IterationFinishedCallback callback) {
        this(new CopyOnWriteArraySet(), looper, clock, callback);
    }

    public final void flushQueue() {
        ArrayDeque source = this.queue;
        if (!source.isEmpty()) {
            HandlerWrapper handlerWrapper = this.handler;
            // The check keeps repeated flushes from adding more than one waiting message 0.
            if (!handlerWrapper.handler.hasMessages(0)) {
                handlerWrapper.getClass();
                MessageHolder holder = HandlerWrapper.obtainMessageHolder();
                holder.message = handlerWrapper.handler.obtainMessage(0);
                handlerWrapper.getClass();
                Message message = holder.message;
                message.getClass();
                handlerWrapper.handler.sendMessageAtFrontOfQueue(message);
                holder.recycle();
            }

            ArrayDeque pending = this.pendingQueue;
            boolean wasEmpty = pending.isEmpty();
            pending.addAll(source);
            source.clear();
            // a flush already in progress runs the newly added events itself
            if (wasEmpty) {
                while (!pending.isEmpty()) {
                    ((Runnable) pending.peekFirst()).run();
                    // Removing the head only after it has run keeps pending non-empty during run,
                    // so a nested flush sees wasEmpty false and leaves the running to this loop.
                    pending.removeFirst();
                }
            }
        }
    }

    public final void enqueue(int eventFlag, ListenerEvent event) {
        // Listeners are copied when the event is enqueued, so listeners added or removed before
        // the task runs don't change who receives it.
        CopyOnWriteArraySet snapshot = new CopyOnWriteArraySet(this.listeners);
        this.queue.add(new ListenerTask(snapshot, eventFlag, event, 3));
    }

    public final void release() {
        // For each holder whose flags changed, the built flag set goes to the callback exactly
        // once, before the whole set is cleared and the dispatcher is marked released.
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            ListenerHolder holder = (ListenerHolder) iterator.next();
            holder.released = true;
            if (holder.flagsChanged) {
                FlagSet flags = holder.flagsBuilder.build();
                IterationFinishedCallback finishedCallback = this.callback;
                Object listener = holder.listener;
                finishedCallback.onIterationFinished(listener, flags);
            }
        }

        this.listeners.clear();
        this.released = true;
    }
}
