/*
 * Exposes the UserProfile given at construction through UserProfileProvider, on a ProfileBase
 * built with true and false.
 */
package unnamed

class UserProfileWrapper(private val userProfile: UserProfile) : ProfileBase(true, false), UserProfileProvider {
    override fun getUserProfile(): UserProfile = userProfile
}
