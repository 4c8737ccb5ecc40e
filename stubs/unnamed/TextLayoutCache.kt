// Stands in for Compose foundation's ParagraphLayoutCache (internal there), which
// TextSubstitutionValue only holds and compares.
package unnamed

class TextLayoutCache
