// Stands in for a shrunk interface AnalyticsHelper implements whose members none of the files call.
package unnamed

interface os3
