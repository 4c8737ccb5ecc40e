package unnamed

/** The connect screen's activity, as the shop connector's button opens its screen. */
interface Session {
    fun showPrismaShopConnectorScreen(userInfoController: UserInfoController)
}
