// Stands in for Apollo's ApolloCall: c() executes it.
package unnamed

interface fs<D> {
    fun c(): ms<D>
}
