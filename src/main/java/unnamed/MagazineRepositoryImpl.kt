package unnamed

/** The [MagazineRepository] over the kiosk's local data. */
class MagazineRepositoryImpl(val dataService: DataService) : MagazineRepository
