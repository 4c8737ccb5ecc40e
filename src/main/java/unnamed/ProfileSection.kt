package unnamed

/** The part of the connect SDK's profile screen to show. */
enum class ProfileSection {
    Profile,
    ResetPassword,
    Newsletter,
}
