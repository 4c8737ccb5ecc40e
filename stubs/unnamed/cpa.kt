// Stands in for kotlin-reflect's ValueParameterDescriptorImpl as AnalyticsHelper reads it: o gives
// the parameters it overrides, original the declaration it was copied from.
package unnamed

interface cpa : apa {
    val original: apa

    fun o(): Collection<apa>
}
