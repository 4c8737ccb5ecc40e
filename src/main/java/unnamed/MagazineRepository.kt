package unnamed

/** The magazine issues of the kiosk, as the screens see them. */
interface MagazineRepository
