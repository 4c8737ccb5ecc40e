// Stands in for an ad SDK's placement settings.
package unnamed

interface gi8
