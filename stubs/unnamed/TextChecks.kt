// Stands in for PubMatic OpenWrap's string checks (obfuscated): the ones AdUtils stands in for.
package unnamed

typealias TextChecks = AdUtils
