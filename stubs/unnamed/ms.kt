// Stands in for Apollo's ApolloResponse.
package unnamed

interface ms<D>
