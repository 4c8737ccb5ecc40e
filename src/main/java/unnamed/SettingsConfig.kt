/*
 * Lets Apollo's AdapterContext type be written as SettingsConfig in this package.
 */
package unnamed

typealias SettingsConfig = com.apollographql.apollo3.api.AdapterContext
