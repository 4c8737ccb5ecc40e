// Stands in for an obfuscated library marker interface.
package unnamed

interface vy7
