/*
 * Returns a graph's start destination, following nested graphs' start destinations down to one
 * that is not a graph.
 */
package unnamed

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination

object NavDestinations {
    fun findStartDestination(graph: NavGraph): NavDestination = graph.findStartDestination()
}
