// Stands in for kotlin-reflect's TypeAttribute as AnnotationsHolder (its AnnotationsTypeAttribute
// copy) extends it; the copy overrides none of its members.
package unnamed

abstract class AnnotatedItem
