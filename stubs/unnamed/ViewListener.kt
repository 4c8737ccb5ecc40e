// Stands in for the Smart AdServer viewability listener that a ViewPositionInfo holds.
package unnamed

interface ViewListener
