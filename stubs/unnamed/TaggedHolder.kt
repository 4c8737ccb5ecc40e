// Stands in for the obfuscated owner that ReportEventBase hands to its BackgroundTask base.
package unnamed

interface TaggedHolder
