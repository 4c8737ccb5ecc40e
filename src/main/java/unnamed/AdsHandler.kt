package unnamed

/**
 * Where a news list puts its banner rows: none unless [enabled]; else a banner opens row
 * [firstAdRow] and every [adInterval]th row after it, in the row's first column. The n-th banner
 * shows ad [adIds] n, the last one for every banner after.
 */
class AdsHandler(@JvmField val enabled: Boolean, @JvmField val columns: Int) {
    @JvmField
    val firstAdRow = 1

    @JvmField
    val adInterval = 3

    @JvmField
    val adIds = listOf("bannerListTop", "bannerListMiddle", "bannerListBottom")

    val adCount: Int
        get() = adIds.size
}
