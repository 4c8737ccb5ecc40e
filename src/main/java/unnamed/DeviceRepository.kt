package unnamed

/** The devices the account reads on (see [DeviceRepositoryImpl]). */
interface DeviceRepository
