// Stands in for PubMatic OpenWrap's ad state (obfuscated): where a full-screen ad is in its life.
package unnamed

enum class AdState2 { DEFAULT, LOADING, READY, LOADED, SHOWING, FAILED }
