/*
 * Any Flow of nullable values is an ItemStore; collectors must cast each value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

typealias ItemStore = Flow<Any?>
