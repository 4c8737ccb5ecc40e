package unnamed

/** The decompiled name of the ad slot an interstitial request carries (AdsLoader.showInterstitial's last argument). */
typealias LoadParams = AdSlot
