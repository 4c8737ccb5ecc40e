// Stands in for kotlin-reflect's KotlinClassFinder.
package unnamed

interface r78
