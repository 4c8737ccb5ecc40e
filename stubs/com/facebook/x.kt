// Stands in for the Facebook SDK's HttpMethod (obfuscated).
package com.facebook

enum class x {
    GET,
    POST,
}
