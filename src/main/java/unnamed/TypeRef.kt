package unnamed

/**
 * Apollo's ObjectType, the compiled description of a GraphQL object type.
 */
typealias TypeRef = com.apollographql.apollo3.api.ObjectType
