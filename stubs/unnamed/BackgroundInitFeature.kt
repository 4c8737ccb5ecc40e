// Stands in for the Facebook SDK's MetadataIndexer (automatic advanced matching); the app's code
// uses it only as the key of its crash guard.
package unnamed

object BackgroundInitFeature
