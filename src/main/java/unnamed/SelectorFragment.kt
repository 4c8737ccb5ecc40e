package unnamed

/** The connect activity's home: the sign-up buttons of its connectors. */
class SelectorFragment : ConnectorListFragment()
