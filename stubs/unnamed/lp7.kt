// Stands in for an obfuscated library value (kind 2 of MultiTypeHolder holds two).
package unnamed

interface lp7
