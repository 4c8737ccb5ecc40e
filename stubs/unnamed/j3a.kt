// Stands in for an obfuscated call that the subscription screen makes when it is given no product
// to buy; which library member it is, its caller doesn't show. Nothing it could act on is kept
// here, so it does nothing.
package unnamed

class j3a private constructor() {
    fun h() = Unit

    companion object {
        @JvmField
        val a = j3a()
    }
}
