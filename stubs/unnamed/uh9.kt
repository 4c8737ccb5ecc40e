// Stands in for an obfuscated 3x3 matrix (h: its nine values).
package unnamed

class uh9(@JvmField val h: FloatArray)
