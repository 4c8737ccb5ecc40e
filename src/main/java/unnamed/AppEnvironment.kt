/*
 * An ApiSettings with no additions, holding the same URL and key fields.
 */
package unnamed

class AppEnvironment : ApiSettings()
