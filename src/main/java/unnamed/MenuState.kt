package unnamed

/** The article host's menu: the favourite check box and the subscribe item. */
class MenuState {
    var isFavorite = false
    var canSubscribe = false
}
