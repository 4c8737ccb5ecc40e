// Stands in for the Facebook SDK's LoggingBehavior (obfuscated).
package com.facebook

enum class y {
    APP_EVENTS,
}
