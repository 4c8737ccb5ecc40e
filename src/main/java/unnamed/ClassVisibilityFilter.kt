/*
 * Holds a mode, a state object and an argument, which getValue, accept and filter each read
 * according to the mode. In mode 0 the state is a VisibilityHolder filled by looking up a class
 * name built from the string argument. In mode 1 it is a VisibilityHolder that keeps the first
 * node the predicate accepts. In any other mode it is a BooleanArray flag that the predicate sets.
 * filter returns true while no result exists, so a caller can keep feeding values until it returns
 * false and then read getValue.
 */
package unnamed

import java.io.Serializable

/**
 * Node handler with three modes: 0 resolves a class's visibility from the
 * known class lists, 1 keeps the first node accepted by the predicate,
 * any other mode stops once the predicate matches.
 */
class ClassVisibilityFilter : ComposeState {
    val mode: Int
    val state: Serializable?
    val argument: Any?

    constructor(state: VisibilityHolder?, argument: Function1<*, *>?) : super() {
        mode = 1
        this.state = state
        this.argument = argument
    }

    override fun <R> getValue(): R? {
        val mode = this.mode
        val state = this.state
        return when (mode) {
            0 -> {
                // A class that matched no list gives NOT_CONSIDERED here rather than null.
                val visibility = (state as VisibilityHolder).value as VisibilityState?
                (visibility ?: VisibilityState.NOT_CONSIDERED) as R
            }
            1 -> ((state as VisibilityHolder).value as ClassDescriptorNode?) as R
            else -> (state as BooleanArray)[0] as R
        }
    }

    override fun <T> accept(newValue: T) {
        when (mode) {
            1 -> {
                val current = newValue as ClassDescriptorNode
                val holder = state as VisibilityHolder
                // The null check keeps the first match, so later matching nodes never overwrite
                // it.
                if (holder.value == null && (argument as Function1<ClassDescriptorNode, Boolean>).invoke(current)) {
                    holder.value = current
                }
            }
            else -> return
        }
    }

    override fun <T> filter(newValue: T): Boolean {
        val mode = this.mode
        val argument = this.argument
        val state = this.state
        when (mode) {
            0 -> {
                val descriptor = newValue as ClassDescriptorRef
                val className = ConsentMapper.getClassName(descriptor, argument as String)
                val holder = state as VisibilityHolder
                if (className in VisibilityLists.HIDDEN) {
                    holder.value = VisibilityState.HIDDEN
                } else if (className in VisibilityLists.VISIBLE) {
                    holder.value = VisibilityState.VISIBLE
                } else if (className in VisibilityLists.DROP) {
                    holder.value = VisibilityState.DROP
                }
                // A name found in none of the three lists leaves the holder empty, so true asks
                // for more input. Because HIDDEN is checked first, a name in several lists
                // resolves to HIDDEN.
                return holder.value == null
            }
            1 -> {
                newValue as ClassDescriptorNode
                return (state as VisibilityHolder).value == null
            }
            else -> {
                if ((argument as Function1<Any?, Boolean>).invoke(newValue)) {
                    (state as BooleanArray)[0] = true
                }
                return !(state as BooleanArray)[0]
            }
        }
    }

    constructor(argument: Serializable?, state: Serializable?, mode: Int) : super() {
        this.mode = mode
        this.argument = argument
        this.state = state
    }
}
