package unnamed

/** Listens to the reader's gestures on a page picture. */
interface UserActionListener
