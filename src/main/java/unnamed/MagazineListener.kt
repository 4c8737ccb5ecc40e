package unnamed

/** The issue screen, to which a purchase dialog hands the user's choice. */
interface MagazineListener
