/*
 * Element-to-text lambda that prints "(this Collection)" for the held collection itself, matched
 * by identity rather than equality, and uses toString() for anything else, which gives "null" for
 * null.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ThisCollectionAwareToString : Lambda<CharSequence>, (Any?) -> CharSequence {
    @JvmField
    val collection: CollectionBase

    override fun invoke(it: Any?): CharSequence {
        if (it === collection) {
            return "(this Collection)"
        }
        return it.toString()
    }

    constructor(collection: CollectionBase) : super(1) {
        this.collection = collection
    }
}
