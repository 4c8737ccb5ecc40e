// Stands in for the contract interface of the unidentified library CompanionHolder was copied from.
package unnamed

interface Contract
