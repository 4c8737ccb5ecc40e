// Stands in for the obfuscated item type that StringSink receives.
package unnamed

interface ListItem
