// Stands in for Apollo's ApolloClient: b() makes the call for an operation.
package unnamed

interface hs {
    fun b(operation: Any): fs<*>
}
