// The decompiled name of kotlinx-serialization's DeserializationStrategy, as DeserializingThunk uses it.
package unnamed

typealias ValueDeserializer = kotlinx.serialization.DeserializationStrategy<Any?>
