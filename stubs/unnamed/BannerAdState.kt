// Stands in for PubMatic OpenWrap's banner state (obfuscated).
package unnamed

enum class BannerAdState { DEFAULT, LOADING }
