package unnamed

/** Holder of the kiosk database that the generated issue mappers are bound to. */
class DatabaseHolder
