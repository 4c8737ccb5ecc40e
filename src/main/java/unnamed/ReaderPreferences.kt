package unnamed

/** The reader's settings kept on the device; the reader declares a slot for them and reads none yet. */
class ReaderPreferences
