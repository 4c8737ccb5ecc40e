/*
 * Lifecycle observer whose integer kind chooses one of three behaviours. Kind 0 keeps a dialog
 * fragment matched with a navigator state found through its holder by the fragment's tag: it
 * dismisses dialogs with no entry, completes pending entries on resume and destroy, and pops the
 * entry when a stopped dialog is no longer showing. Kind 1 disables a callback on any lifecycle
 * event. Other kinds clear two references when the owner is destroyed.
 */
package unnamed

import androidx.fragment.app.DialogFragment

class DialogLifecycleObserver(@JvmField val owner: Any?, @JvmField val kind: Int) : LifecycleObserver {
    override fun onStateChanged(lifecycleOwner: LifecycleOwner, evt: LifecycleEvent) {
        when (kind) {
            0 -> {
                when (evt) {
                    LifecycleEvent.ON_CREATE -> {
                        val frag = lifecycleOwner as DialogFragment
                        val entries = (owner as DialogFragmentHolder).state().entries.flow.value as Iterable<Any>
                        var found = false
                        for (it in entries) {
                            // The fragment tag is compared with each entry id, so the tag must
                            // equal the id of the entry that opened the dialog.
                            if ((it as DialogEntry).id == frag.tag) { found = true; break }
                        }
                        // A dialog without a matching back stack entry is stale
                        if (!found) {
                            frag.dismiss()
                        }
                    }
                    LifecycleEvent.ON_RESUME -> {
                        val frag = lifecycleOwner as DialogFragment
                        val holder = owner as DialogFragmentHolder
                        val matches = holder.state().pendingEntries.flow.value as Iterable<Any>
                        var dialogToResume: DialogEntry? = null
                        // The loop does not stop at the first match, so if several pending entries
                        // share the tag, the last one is completed.
                        for (item in matches) {
                            if ((item as DialogEntry).id == frag.tag) {
                                dialogToResume = item
                            }
                        }
                        if (dialogToResume != null) {
                            holder.state().complete(dialogToResume)
                        }
                    }
                    LifecycleEvent.ON_STOP -> {
                        val df = lifecycleOwner as DialogFragment
                        // A stopped dialog that is still showing is left alone. Only one that is
                        // no longer showing, for example after the user dismissed it, has its
                        // entry popped.
                        if (!df.requireDialog().isShowing) {
                            val holder = owner as DialogFragmentHolder
                            val stack = holder.state().entries.flow.value as List<Any>
                            var index = -1
                            // The search runs from the top of the stack, so the most recent entry
                            // with this tag is the one found. If none matches, index stays -1,
                            // getOrNull returns null and nothing is popped.
                            for (i in stack.indices.reversed()) {
                                if ((stack[i] as DialogEntry).id == df.tag) { index = i; break }
                            }
                            val current = stack.getOrNull(index) as DialogEntry?
                            val top = stack.lastOrNull() as DialogEntry?
                            if (top != current) lifecycleOwner.toString()
                            if (current != null) {
                                holder.popEntry(index, current, false)
                            }
                        }
                    }
                    LifecycleEvent.ON_DESTROY -> {
                        val frag = lifecycleOwner as DialogFragment
                        val holder = owner as DialogFragmentHolder
                        val matches = holder.state().pendingEntries.flow.value as Iterable<Any>
                        var dialogToRemove: DialogEntry? = null
                        for (item in matches) {
                            if ((item as DialogEntry).id == frag.tag) {
                                dialogToRemove = item
                            }
                        }
                        if (dialogToRemove != null) {
                            holder.state().complete(dialogToRemove)
                        }
                        // The observer removes itself on destroy, after any pending entry has been
                        // completed, so it receives no more events from this fragment.
                        frag.lifecycle.removeObserver(this)
                    }
                    else -> {}
                }
            }
            1 -> {
                val card = owner as DialogCallback
                // Any event disables the callback, not only one particular event.
                card.setEnabled(false)
            }
            else -> {
                // Both references are cleared only on destroy, so the target and callback are not
                // kept past the owner's lifetime.
                if (evt == LifecycleEvent.ON_DESTROY) {
                    val refs = owner as ClearableReferences
                    refs.target = null
                    refs.callback = null
                }
            }
        }
    }
}
