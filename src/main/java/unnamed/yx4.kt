/*
 * A zero-argument function object whose result depends on the index a passed at construction,
 * reading from the zx4 held in b. Index 1 builds a map of class ids. Index 0 returns bh5.j applied
 * to a new empty list, and any other index returns a new empty ArrayList.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class yx4(zx: zx4, i: Int) : Lambda<Any?>(0), () -> Any? {
    @JvmField
    val a: Int = i

    @JvmField
    val b: zx4 = zx

    override fun invoke(): Any? {
        val a = this.a
        val b = this.b
        when (a) {
            0 -> {
                val packageFinder = (b.h.b as qf4).l
                val packageFqName = b.e.b()
                val result = ArrayList<Any?>()
                return bh5.j(result)
            }
            1 -> {
                // Maps every part class to itself or to its multifile facade
                val classes = HashMap<zk4, zk4>()
                @Suppress("UNCHECKED_CAST")
                val contents = lr0.C(b.i, zx4.m[0]) as Map<String, ht4>
                for ((partInternalName, kotlinClass) in contents) {
                    val classId = zk4.d(partInternalName)
                    val header = (kotlinClass as q78).b
                    // Ordinal 2 maps the id to itself. Ordinal 5 maps it to the id built from
                    // header.b, but only when the kind is MULTIFILE_CLASS_PART and that name is
                    // not null. Any other ordinal adds no entry.
                    when ((header.e as at4).ordinal) {
                        2 -> classes[classId] = classId
                        5 -> {
                            val facadeName = if (header.e as at4 == at4.MULTIFILE_CLASS_PART) header.b else null
                            if (facadeName != null) {
                                classes[classId] = zk4.d(facadeName)
                            }
                        }
                    }
                }
                return classes
            }
            else -> {
                // The constructor argument is only an initial capacity, so the returned list is
                // empty.
                val result = ArrayList<Any?>(xa1.m(tp2.a, 10))
                return result
            }
        }
    }
}
