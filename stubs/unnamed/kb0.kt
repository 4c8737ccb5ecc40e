// Stands in for Datatransport's SchedulerConfig.ConfigValue.
package unnamed

class kb0(@JvmField val delta: Long, @JvmField val maxAllowedDelay: Long, @JvmField val flags: Set<*>)
