// Stands in for the Facebook SDK's AppEventsManager (obfuscated); the app's code uses it only as
// the key of its crash guard.
package com.facebook.appevents

object o
