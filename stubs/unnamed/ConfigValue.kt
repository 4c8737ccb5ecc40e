// Stands in for the value type of the unidentified library whose settings ConfigSnapshot copies;
// the files read no member of it.
package unnamed

interface ConfigValue
