package unnamed

/** The connect SDK's user-info controller, handed by the connector screens to the shop screen. */
interface UserInfoController
