package unnamed

/** The account API client the connect screens sign users in with. */
interface UserInfo
