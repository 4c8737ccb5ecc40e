package unnamed

/** The connect activity as its screens see it. */
interface OneTapView {
    fun getUiOrchestrator(): Navigator
}
