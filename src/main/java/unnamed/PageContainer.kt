package unnamed

/**
 * A screen view: either a screen of the app ([pageData]) or a named event with its parameters
 * for Firebase ([objectHolder]).
 */
class PageContainer(
    val pageData: PageData? = null,
    val objectHolder: ScreenEvent? = null,
)
