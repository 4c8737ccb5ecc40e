/*
 * Aliases the PubMatic SDK's POBLogLevel under a shorter top-level name.
 */
package unnamed

import com.pubmatic.sdk.common.log.POBLog

typealias PobLogLevel = POBLog.POBLogLevel
