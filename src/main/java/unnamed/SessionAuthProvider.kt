package unnamed

import com.apollographql.apollo3.ApolloClient

/** What a connector signs in through: the session storage and the connect API's client. */
class SessionAuthProvider(val storage: SessionStorage, val client: ApolloClient)
