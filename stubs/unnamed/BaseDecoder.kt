// Stands in for kotlinx-serialization's TaggedDecoder (an opt-in internal API); DeserializingThunk only decodes through it.
package unnamed

typealias BaseDecoder = kotlinx.serialization.encoding.Decoder
