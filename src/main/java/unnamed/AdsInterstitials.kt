package unnamed

/** The interstitial part of the ads: the ads loader, once the ads manager has built it. */
fun AdsModule.interstitialModule(): AdsLoader? = (this as? AdsManager)?.getAdsLoader()

val AdsLoader.controller: InterstitialLoader get() = interstitialLoader

val InterstitialLoader.loader: InterstitialState get() = loaderState

fun InterstitialState.loadedInterstitial(): InterstitialAd2? = nextAd()
