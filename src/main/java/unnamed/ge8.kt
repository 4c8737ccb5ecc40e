package unnamed

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

typealias ge8 = Retrofit.Builder

fun ge8.a(baseUrl: String): ge8 = baseUrl(baseUrl)

val ge8.d: MutableList<Converter.Factory> get() = converterFactories()

/** The client the built Retrofit calls through; setting it is `client(...)`. */
var ge8.b: OkHttpClient
    get() = build().callFactory() as OkHttpClient
    set(value) {
        client(value)
    }

fun ge8.b(): Retrofit = build()

fun <T> Retrofit.b(service: Class<T>): T = create(service)
