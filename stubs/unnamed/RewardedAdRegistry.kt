// Stands in for PubMatic OpenWrap's rewarded ad registry (obfuscated): one rewarded ad per identifier.
package unnamed

class RewardedAdRegistry private constructor() {
    private val instances = HashMap<String?, RewardedAd2>()

    fun getInstanceMap(): MutableMap<String?, RewardedAd2> = instances

    companion object {
        private val instance = RewardedAdRegistry()

        @JvmStatic
        fun getInstance(): RewardedAdRegistry = instance
    }
}
