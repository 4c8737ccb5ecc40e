// Stands in for the obfuscated one-argument action type of the unidentified library ActionEntry was copied from.
package unnamed

interface es4 : (Any?) -> Any?
