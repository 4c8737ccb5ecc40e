// Stands in for firebase-encoders' ObjectEncoderContext, the sink a report encoder adds fields to.
package unnamed

import java.io.IOException

interface EncoderContext {
    @Throws(IOException::class)
    fun add(field: FieldDescriptor, value: Any?)

    @Throws(IOException::class)
    fun addNumber(field: FieldDescriptor, value: Int)
}
