package unnamed

/** Something that shows a dialog of its own. */
interface DialogPresenter {
    fun show()
}
