package unnamed

/** The kiosk's client of the magazine backend. */
class MagazineApiClient(val magazineApi: ApiService)
