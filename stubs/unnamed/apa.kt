// Stands in for kotlin-reflect's ValueParameterDescriptor, the node type of AnalyticsHelper's
// neighbour walk.
package unnamed

interface apa
