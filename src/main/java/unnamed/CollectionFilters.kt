/*
 * Collects, in iteration order, the elements of an iterable that are instances of a runtime Class
 * into a fresh ArrayList; both constructors pass 0 upward.
 */
package unnamed

open class CollectionsJVM : BaseCollectionFilter {
  constructor() : super(0)

  @Suppress("UNUSED_PARAMETER")
  constructor(ignored: Int) : super(0)

  companion object {
    @JvmStatic
    fun filterIsInstance(iterable: Iterable<*>, klass: Class<*>): ArrayList<Any?> {
      val destination = ArrayList<Any?>()
      // isInstance is false for null, so null elements are dropped.
      for (element in iterable) if (klass.isInstance(element)) destination.add(element)
      return destination
    }
  }
}
