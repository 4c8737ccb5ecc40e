package news

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import unnamed.PageChangeCallback
import unnamed.PageChangeForwarder

class PageChangeForwarderTest {
    @Test
    fun aCallbackListGetsEveryEventAndMayNotChangeDuringDispatch() {
        val forwarder = PageChangeForwarder()
        @Suppress("UNCHECKED_CAST")
        val callbacks = forwarder.target as MutableList<PageChangeCallback>
        val selected = mutableListOf<Int>()
        callbacks += object : PageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selected += position
            }
        }
        forwarder.onPageSelected(2)
        assertEquals(listOf(2), selected)

        callbacks += object : PageChangeCallback() {
            override fun onPageSelected(position: Int) {
                callbacks += PageChangeForwarder()
            }
        }
        val error = assertThrows(IllegalStateException::class.java) { forwarder.onPageSelected(3) }
        assertEquals("Adding and removing callbacks during dispatch to callbacks is not supported", error.message)
    }
}
