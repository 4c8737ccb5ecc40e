// Stands in for a shrunk library's entry ordered by its time (renamed in the build).
package unnamed

class TimedEntry(val time: Long)
