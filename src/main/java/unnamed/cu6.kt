package unnamed

typealias cu6 = com.apollographql.apollo3.api.Optional<String?>
