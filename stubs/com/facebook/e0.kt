// Stands in for a shrunk build's obfuscated holder kept in the Facebook SDK package: d is the
// object it holds.
package com.facebook

class e0(@JvmField val d: Any?)
