package unnamed

/** Whether the profile screen shows its back button; [onChange] runs after each change. */
class BackButtonState {
    @JvmField
    var visible: Boolean = false

    @JvmField
    var onChange: (() -> Unit)? = null
}
