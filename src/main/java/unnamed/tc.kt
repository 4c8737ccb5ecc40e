package unnamed

typealias tc<T> = com.apollographql.apollo3.api.Adapter<T>
