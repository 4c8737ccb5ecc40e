/*
 * Tests whether a class has an empty simple name, as anonymous classes do.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object AnonymousNameCheck : Lambda<Boolean>(1), Function1<Class<*>, Boolean> {

    override fun invoke(clazz: Class<*>): Boolean {
        return clazz.simpleName.isEmpty()
    }

}
