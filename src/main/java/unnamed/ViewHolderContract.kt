package unnamed

/** A list row's view holder, as the lists' adapters hold it. */
interface ViewHolderContract
