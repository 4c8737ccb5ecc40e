// Stands in for the obfuscated base of ReportEventBase: a background task bound to its holder.
package unnamed

abstract class BackgroundTask(@JvmField val holder: TaggedHolder)
