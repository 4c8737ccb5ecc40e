// Stands in for kotlinx-serialization-json's JsonElementSerializer (internal there), handing on to JsonElement's public serializer.
package unnamed

import kotlinx.serialization.json.JsonElement

class JsonElementSerializerHolder private constructor() {
    fun getDescriptor(): Descriptor = JsonElement.serializer().descriptor

    companion object {
        @JvmField
        val INSTANCE = JsonElementSerializerHolder()
    }
}
