/*
 * Abstract Contract base carrying only an empty companion object.
 */
package unnamed

abstract class CompanionHolder : Contract {
    companion object
}
