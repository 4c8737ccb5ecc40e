package unnamed

import android.app.Application
import org.json.JSONObject

object MediaUtils {
    /**
     * Builds the header-bidding provider [className] for [dfpAdConfig], handing it [config] when
     * there is one; null when the class is absent or can't be built.
     */
    fun createAdInstance(
        className: String,
        application: Application,
        dfpAdConfig: DfpAdConfig,
        hbEnabled: Boolean,
        config: JSONObject?
    ): AdProvider? = try {
        val type = Class.forName(className)
        val instance = if (config != null) {
            type.getConstructor(Application::class.java, DfpAdConfig::class.java, Boolean::class.javaPrimitiveType, JSONObject::class.java)
                .newInstance(application, dfpAdConfig, hbEnabled, config)
        } else {
            type.getConstructor(Application::class.java, DfpAdConfig::class.java, Boolean::class.javaPrimitiveType)
                .newInstance(application, dfpAdConfig, hbEnabled)
        }
        instance as? AdProvider
    } catch (e: ReflectiveOperationException) {
        null
    }
}
