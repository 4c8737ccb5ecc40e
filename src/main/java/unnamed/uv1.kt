package unnamed

typealias uv1 = com.apollographql.apollo3.api.CustomScalarAdapters
