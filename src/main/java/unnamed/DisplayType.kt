/*
 * Display type with a single value, DEFAULT, and no other choices.
 */
package unnamed

enum class DisplayType {
    DEFAULT
}
