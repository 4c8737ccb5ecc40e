// Stands in for Gson ConstructorConstructor's private lambda that allocates an instance without
// calling a constructor.
package unnamed

import com.google.gson.internal.UnsafeAllocator

class UnsafeBuilder(private val owner: InstanceFactory, private val rawType: Class<*>, private val kind: Int) : ObjectBuilder<Any?> {
    override fun construct(): Any? = try {
        UnsafeAllocator.INSTANCE.newInstance(rawType)
    } catch (e: Exception) {
        throw RuntimeException(
            "Unable to create instance of $rawType. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
            e
        )
    }
}
