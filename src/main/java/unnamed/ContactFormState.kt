package unnamed

/** A row of the contact screen: the subject it opens the form for, if any. */
class ContactFormState(val action: ContactAction?)
