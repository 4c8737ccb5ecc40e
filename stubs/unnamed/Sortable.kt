// Stands in for a shrunk library's sortable element type (renamed in the build).
package unnamed

interface Sortable
