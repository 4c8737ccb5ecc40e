/*
 * Gives flow collectors of Emission values the shorter name EmissionSink.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

typealias EmissionSink = FlowCollector<Emission>
