package unnamed

/** A user attribute to store with the push provider, if any. */
class UserAttributeContainer(val attribute: Any?)
