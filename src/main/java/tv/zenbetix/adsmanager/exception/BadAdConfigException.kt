/*
 * An Exception with an optional message, null by default.
 */
package tv.zenbetix.adsmanager.exception

class BadAdConfigException(message: String? = null) : Exception(message)
