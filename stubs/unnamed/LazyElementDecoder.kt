// Stands in for kotlinx-serialization's ElementMarker (opt-in to its internal CoreFriendModuleApi)
// as ElementDecoderHolder builds it: the descriptor whose elements are marked and the check it
// runs on each element left unread.
package unnamed

class LazyElementDecoder(descriptor: SerialDescriptor, readIfAbsent: (SerialDescriptor, Int) -> Boolean)
