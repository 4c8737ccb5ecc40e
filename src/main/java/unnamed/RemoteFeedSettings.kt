/*
 * Keeps remote settings and feed settings privately; it exposes no members.
 */
package unnamed

class RemoteFeedSettings(private val remoteSettings: RemoteSettings, private val feedSettings: FeedSettings)
