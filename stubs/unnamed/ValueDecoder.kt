// The decompiled name of kotlinx-serialization's Decoder, as DeserializingThunk uses it.
package unnamed

typealias ValueDecoder = kotlinx.serialization.encoding.Decoder
