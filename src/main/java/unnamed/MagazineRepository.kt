package unnamed

/** The magazine issues of the kiosk, as the screens see them. */
interface MagazineRepository {
    /** Whether every page of [issue] is on the device. */
    suspend fun isMagazineComplete(issue: Issue): Boolean
}
