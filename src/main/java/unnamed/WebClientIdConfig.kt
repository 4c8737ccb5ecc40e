/*
 * Sign-in options that carry only the given web client ID.
 */
package unnamed

class WebClientIdConfig(val webClientId : String) : SignInOptions()
