package unnamed

/** An ad placed beside a page's content: [adAlias] names its placement, [adContext] the page. */
abstract class ContextualAdvert : Ad2 {
    var adAlias: String? = null
    var adContext: AdContext? = null
}
