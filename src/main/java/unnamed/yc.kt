/*
 * Holds shared adapter instances that are built once: xc adapters for arguments 0 to 7, and
 * nullable wrappers for 6, 2, 4 and 1. ImageAdapter2 uses indexedAdapter6, nullableAdapter6 and
 * nullableAdapter2. The extension functions wrap any adapter in js, yn6 or go6.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter

object yc {
    val indexedAdapter6 = xc(6)

    val indexedAdapter4 = xc(4)

    val indexedAdapter2 = xc(2)

    val indexedAdapter3 = xc(3)

    val indexedAdapter5 = xc(5)

    val indexedAdapter1 = xc(1)

    val indexedAdapter0 = xc(0)

    val indexedAdapter7 = xc(7)

    val nullableAdapter6: yn6 = indexedAdapter6.nullable()

    val nullableAdapter2: yn6 = indexedAdapter2.nullable()

    val nullableAdapter4: yn6 = indexedAdapter4.nullable()

    val nullableAdapter1: yn6 = indexedAdapter1.nullable()

    init {
        indexedAdapter0.nullable()
    }

    /**
     * list and listOfNullable differ only in the second js argument, which is 1 here and 2 there.
     */
    fun Adapter<*>.list(): js {
        return js(this, 1)
    }

    fun Adapter<*>.nullable(): yn6 {
        return yn6(this)
    }

    /**
     * optional always passes false as the second go6 argument.
     */
    fun Adapter<*>.optional(): go6 {
        return go6(this, false)
    }

    fun yn6.listOfNullable(): js {
        return js(this, 2)
    }
}
