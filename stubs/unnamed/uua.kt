// Stands in for AndroidX Lifecycle's ViewModelProvider.Factory (a = create(Class), b = create(Class, extras)).
package unnamed

interface uua {
    fun a(modelClass: Class<*>): pua

    fun b(modelClass: Class<*>, extras: u76): pua = a(modelClass)
}
