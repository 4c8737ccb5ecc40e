/*
 * The auth provider object that stands for signing in with Facebook.
 */
package unnamed

data object FacebookProvider : AuthProvider
