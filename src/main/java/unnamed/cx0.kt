/*
 * Subclass of gx0 for a reflected Method; c passes args to aw.s, then returns f(args, null).
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class cx0(method: Method) : gx0(method, false, 4), yn0 {

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun c(args: Array<Any?>): Any? {
        aw.s(this, args)
        return f(args, null)
    }
}
