package unnamed

/** A member of a GraphQL union of items (person, recipe, ...), told apart by its __typename. */
interface UnionItem
