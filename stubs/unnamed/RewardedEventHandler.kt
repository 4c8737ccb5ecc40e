// Stands in for PubMatic OpenWrap's rewarded event handler (obfuscated); no ad server is attached.
package unnamed

class RewardedEventHandler
