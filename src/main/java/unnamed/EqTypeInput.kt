package unnamed

/** The GraphQL input `{ eq: Home }`; its one field always holds Home, so it carries no value. */
class EqTypeInput
