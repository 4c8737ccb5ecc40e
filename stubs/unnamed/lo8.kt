// Stands in for AndroidX Lifecycle's NewInstanceFactory: view models made by their no-argument constructor.
package unnamed

object lo8 {
    @JvmStatic
    fun o(): uua = object : uua {
        override fun a(modelClass: Class<*>): pua = modelClass.getDeclaredConstructor().newInstance() as pua
    }
}
