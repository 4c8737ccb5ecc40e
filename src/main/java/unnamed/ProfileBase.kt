package unnamed

/** A profile state of a connector; one that knows its user is also a [UserProfileProvider]. */
abstract class ProfileBase
