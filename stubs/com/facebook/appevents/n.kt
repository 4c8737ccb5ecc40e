// Stands in for the Facebook SDK's app-settings callback of AppEventsManager (obfuscated). On
// settings it would check the app-events features; it waits in the settings manager's queue (a0.e).
package com.facebook.appevents

class n
