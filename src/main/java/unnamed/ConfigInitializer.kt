package unnamed

/** Gives the auth token [settings] hold; [kind] is the shrinker's merge index (3: the token). */
class ConfigInitializer(private val settings: ApiSettings, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = settings.authToken?.value
}
