/*
 * Carries a password-reset action string, which may be null.
 */
package unnamed

data class PasswordResetData(val action: String?)
