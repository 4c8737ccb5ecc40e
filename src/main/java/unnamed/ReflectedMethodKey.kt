/*
 * Exposes a reflected Method's key, recomputed by describe on each access.
 */
package unnamed

import java.lang.reflect.Method

class ReflectedMethodKey(val method: Method): ReflectedMethod() {
    override val key get() = describe(method)
}
