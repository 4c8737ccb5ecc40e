// Stands in for the Facebook SDK's AppEvent (obfuscated): d is the event's name.
package com.facebook.appevents

class e(@JvmField val d: String)
