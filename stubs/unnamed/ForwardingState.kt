// Stands in for a Facebook SDK feature's on/off state that follows its gatekeeper both ways.
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

object ForwardingState {
    @JvmField
    val isEnabled = AtomicBoolean(false)
}
