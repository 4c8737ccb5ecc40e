/*
 * Makes Retrofit's converter factory that reads and writes bodies with moshi.
 */
package unnamed

import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory

fun s56(moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory.create(moshi)
