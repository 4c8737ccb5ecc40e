package unnamed

/** An article that needs a right the user lacks: [handle] asks for that right (the offers for it). */
class AccessEvent(private val request: (Entitlement) -> Unit) {
    fun handle(type: Entitlement) = request(type)
}
