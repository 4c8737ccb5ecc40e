package unnamed

import com.apollographql.apollo3.api.Optional

/** An optional GraphQL input: present when the value is set, absent when null. */
fun <T : Any> T?.wrap(): Optional<T> = Optional.presentIfNotNull(this)
