/*
 * Anything that may report a total amount, or null when it has none.
 */
package unnamed

interface TotalSource {
    val total: Double?
}
