// Stands in for the Facebook SDK's GraphRequestBatch (obfuscated): requests sent together.
package com.facebook

class v(val requests: List<s>)
