// Stands in for Compose UI's VectorNode (sealed there), the base of the VectorGroup copy: a node of
// a vector image's tree.
package unnamed

abstract class VectorNode
