// Stands in for Apollo MemoryCache's private cache entry, whose size KeyWeightFunction weighs.
package unnamed

interface CacheEntry {
    val size: Int
}
