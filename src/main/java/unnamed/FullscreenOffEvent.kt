/*
 * A single shared player UI event; the private constructor leaves EVENT as its only instance.
 */
package unnamed

class FullscreenOffEvent private constructor() : PlayerUiEvent {
    companion object {
        @JvmField
        val EVENT = FullscreenOffEvent()
    }
}
