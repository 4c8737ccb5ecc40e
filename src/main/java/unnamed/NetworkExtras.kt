package unnamed

import android.os.Bundle

object NetworkExtras {
    /**
     * Extras for the Smart AdServer mediation adapters. Their stand-ins read none, so the bundle
     * carries nothing for the slot.
     */
    fun create(slot: AdSlot?): Bundle = Bundle()
}
