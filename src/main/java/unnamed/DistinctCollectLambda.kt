/*
 * Connects the snapshot state system to a cold flow. An apply observer pushes each applied change
 * set into an unbounded channel. Each run of block happens inside a nested snapshot, whose read
 * observer records the objects read into readSet. After the first emission the loop waits for
 * change batches and reruns block only when a changed object was read. The outer finally removes
 * the observer when collection ends or is cancelled.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the result of [block], then runs it again whenever an applied snapshot changes an object
 * that the last run read, emitting the new result only if it differs from the last emitted one.
 */
fun <T> observedValueFlow(block: () -> T): Flow<T> = flow {
    val readSet = ObjectHashSet()
    val readObserver: (Any) -> Unit = { readSet.add(it) }
    // Unbounded, so trySend from the apply observer does not fail for lack of room while the
    // collector is suspended in emit or block.
    val appliedChanges = Channel<Set<Any?>>(Channel.UNLIMITED)
    val applyObserver: (Set<Any?>, StateSnapshot) -> Unit = { changed, _ -> appliedChanges.trySend(changed) }
    GlobalSnapshots.advanceGlobalSnapshot(SnapshotCallbacks.noOp)
    synchronized(GlobalSnapshots.lock) {
        // The observer list is replaced by a new collection under the lock rather than changed in
        // place.
        GlobalSnapshots.applyObservers = CollectionHelpers.plus(applyObserver, GlobalSnapshots.applyObservers)
    }
    val registration = ObserverRegistration {
        synchronized(GlobalSnapshots.lock) {
            GlobalSnapshots.applyObservers = GlobalSnapshots.applyObservers - applyObserver
        }
    }
    try {
        val firstSnapshot = GlobalSnapshots.currentSnapshot().takeNestedSnapshot(readObserver)
        var lastValue = try {
            // makeCurrent returns the snapshot that was current before. Restoring it in finally
            // puts it back even if block throws, and the nested snapshot is disposed afterwards.
            val previous = firstSnapshot.makeCurrent()
            try {
                block()
            } finally {
                StateSnapshot.restoreCurrent(previous)
            }
        } finally {
            firstSnapshot.dispose()
        }
        emit(lastValue)
        while (true) {
            var found = false
            var changed = appliedChanges.receive()
            while (true) {
                if (!found) {
                    // Looks for an object read by the block among the changed ones
                    val elements = readSet.elements
                    val metadata = readSet.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        scan@ while (true) {
                            var slot = metadata[index]
                            // Skips the whole group when every byte has its top bit set and its
                            // lowest bit clear, since then none of its slots holds an element.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Gives eight slots per group except the last one. For example,
                                // with lastIndex 1, index 0 gives 8 and index 1 gives 7, and that
                                // 7 also ends the scan below.
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 0x80L && elements[(index shl 3) + j] in changed) {
                                        found = true
                                        break@scan
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break@scan
                                }
                            }
                            if (index == lastIndex) {
                                break@scan
                            }
                            index++
                        }
                    }
                }
                // Drains every queued batch without suspending, so a burst of applies causes at
                // most one rerun. Once found is set, the remaining batches are only discarded.
                changed = appliedChanges.tryReceive().getOrNull() ?: break
            }
            if (found) {
                // Cleared so that only the objects read by the coming run decide the next rerun.
                readSet.clear()
                val snapshot = GlobalSnapshots.currentSnapshot().takeNestedSnapshot(readObserver)
                val newValue = try {
                    val previous = snapshot.makeCurrent()
                    try {
                        block()
                    } finally {
                        StateSnapshot.restoreCurrent(previous)
                    }
                } finally {
                    snapshot.dispose()
                }
                // Compared with equals, so a rerun that yields an equal value emits nothing.
                if (newValue != lastValue) {
                    lastValue = newValue
                    emit(newValue)
                }
            }
        }
    } finally {
        registration.dispose()
    }
}
