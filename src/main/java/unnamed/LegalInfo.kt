package unnamed

/** The `_legal` of a login answer: the versions of the terms in force. */
data class LegalInfo(val cdd: List<LegalTerms>?)
