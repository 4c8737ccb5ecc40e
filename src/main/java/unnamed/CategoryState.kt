/*
 * A category load's state: LOADING while running, then SUCCESS or ERROR.
 */
package unnamed

enum class CategoryState { INITIAL, LOADING, SUCCESS, ERROR }
