// Stands in for the companion singleton of the unidentified library that SharedDefaults was copied from.
package unnamed

object SharedDefaultsCompanion
