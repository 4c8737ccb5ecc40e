/*
 * Empty interface; ReviewConfig and RemoteFeedSettings each take an instance of it.
 */
package unnamed

interface RemoteSettings
