// Stands in for a button of Sourcepoint's native consent message (consent platform, not served).
package com.sourcepoint.cmplibrary.core.layout.model

class ActionButton
