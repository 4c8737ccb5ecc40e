package unnamed

/** What the connect SDK's profile screen reaches in the connect screen that holds it. */
class ProfileComponent(val navigator: Navigator)
