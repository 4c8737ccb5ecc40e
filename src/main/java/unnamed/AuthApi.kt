package unnamed

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient

/** The account API's calls made with Apollo, each ready to execute. */
class AuthApi(val apolloClient: ApolloClient) {
    fun createSignupRequest(request: SignupRequest): ApolloCall<SignupRequest.Data> = apolloClient.mutation(request)

    fun fetchPage(request: PageRequest): ApolloCall<PageRequest.Data> = apolloClient.query(request)
}
