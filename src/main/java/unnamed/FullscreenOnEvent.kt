/*
 * A single shared player UI event; the private constructor leaves EVENT as its only instance.
 */
package unnamed

class FullscreenOnEvent private constructor() : PlayerUiEvent {
    companion object {
        @JvmField
        val EVENT = FullscreenOnEvent()
    }
}
