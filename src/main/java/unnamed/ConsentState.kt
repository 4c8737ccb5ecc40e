/*
 * A consent answer: unanswered, granted or denied; isGranted is true only for GRANTED.
 */
package unnamed

enum class ConsentState {
    UNKNOWN,
    GRANTED,
    DENIED;

    fun isGranted(): Boolean = this == GRANTED
}
