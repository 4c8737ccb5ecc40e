package unnamed

/**
 * A profile state of a connector ([connected]: the user is signed in, [loading]: the profile is
 * being fetched); one that knows its user is also a [UserProfileProvider].
 */
abstract class ProfileBase(val connected: Boolean, val loading: Boolean)
