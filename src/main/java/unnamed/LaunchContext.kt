/*
 * Android's Context, under the local name LaunchContext.
 */
package unnamed

typealias LaunchContext = android.content.Context
