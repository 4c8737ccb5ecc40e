// Stands in for an obfuscated Batch SDK result that a listener (y0.f) receives.
package com.batch.android.y0

class e
