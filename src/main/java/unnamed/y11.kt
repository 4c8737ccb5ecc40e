package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** Hands on to [Moshi.Builder]; the constructor's argument is the decompiled default-argument mask. */
class y11(@Suppress("UNUSED_PARAMETER") defaultsMask: Int) {
    val builder: Moshi.Builder = Moshi.Builder()

    fun <T> e(type: Type, adapter: JsonAdapter<T>): y11 {
        builder.add(type, adapter)
        return this
    }
}
