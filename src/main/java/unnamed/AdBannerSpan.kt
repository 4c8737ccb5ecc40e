/*
 * Wraps an ad banner item, indexed by bannerId % 1000 + 1 (2345 gives 346).
 */
package unnamed

class AdBannerSpan(val adBannerItem: AdBannerItem) : IndexedItem(adBannerItem.bannerId % 1000 + 1)
