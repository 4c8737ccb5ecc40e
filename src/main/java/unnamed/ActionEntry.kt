/*
 * Holds an action together with its priority, order, visibility and availability check.
 */
package unnamed

import kotlin.jvm.functions.Function0

class ActionEntry(
    val priority: Int,
    val order: Int,
    val visible: Boolean,
    val isAvailable: Function0<*>,
    action: es4
) {
    val action: Function1<*, *> = action
}
