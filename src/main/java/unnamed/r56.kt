/*
 * Moshi's short name; r56(builder) builds a Moshi from y11's builder.
 */
package unnamed

import com.squareup.moshi.Moshi

typealias r56 = Moshi

fun r56(builder: y11): r56 = builder.builder.build()
