/*
 * Keeps a RemoteSettings instance privately and declares no other members.
 */
package unnamed

class ReviewConfig(private val remoteSettings: RemoteSettings)
