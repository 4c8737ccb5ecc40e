package unnamed

/** The kiosk's issues: the stored ones through [local], the remote ones through [sources]. */
class DefaultMagazineRepository(val sources: MagazineSources, local: MagazineRepository) : MagazineRepository by local
