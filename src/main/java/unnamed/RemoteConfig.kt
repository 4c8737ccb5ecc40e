/*
 * Empty interface; it gives implementers no members to supply.
 */
package unnamed

interface RemoteConfig
