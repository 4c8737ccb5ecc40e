package unnamed

typealias go6 = com.apollographql.apollo3.api.Adapter<com.apollographql.apollo3.api.Query.Data>
