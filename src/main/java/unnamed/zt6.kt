package unnamed

typealias zt6 = com.apollographql.apollo3.api.Optional.Present<String?>
