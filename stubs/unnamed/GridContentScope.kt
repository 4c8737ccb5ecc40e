// Stands in for Compose foundation's LazyGridScope (not on the class path), the receiver of a lazy
// grid's content.
package unnamed

interface GridContentScope
