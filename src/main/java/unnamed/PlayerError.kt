/*
 * A player failure event with an optional code, title and detail.
 */
package unnamed

data class PlayerError(val code: String?, val title: String?, val detail: String?) : PlayerUiEvent
