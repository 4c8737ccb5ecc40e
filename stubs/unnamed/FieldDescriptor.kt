// Stands in for firebase-encoders' FieldDescriptor, the named field a report encoder writes.
package unnamed

class FieldDescriptor private constructor(val name: String) {
    companion object {
        @JvmStatic
        fun of(name: String): FieldDescriptor = FieldDescriptor(name)
    }
}
