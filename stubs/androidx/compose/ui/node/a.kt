// Stands in for the shrunk build's obfuscated Compose UI layout node (not the served library's
// class): its layout delegate's measure pass with the place order, and its own order.
package androidx.compose.ui.node

class a(@JvmField val w: Delegate, private val order: Int) {
    fun r() = order

    class Delegate(@JvmField val o: Pass)

    class Pass(@JvmField val y: Int)
}
