/*
 * Base class for ad providers. Each subclass supplies a name, its own component setup and a
 * parameter lookup, and init hands the ad configs to that setup.
 */
package unnamed

import android.app.Application

abstract class AdProvider(
    val application: Application,
    val dfpAdConfig: DfpAdConfig,
    val hbEnabled: Boolean
) {

    var enabled: Boolean = true

    abstract val providerName: String

    abstract fun initializeComponent(listAdConfig: List<AdConfig>)

    abstract fun getHBParameters(extraParameters: Map<String, Any?>? = null, callback: (params: Any?) -> Unit)

    fun init(listAdConfig: List<AdConfig>) {
        //load component
        initializeComponent(listAdConfig)
    }

    /**
     * Equality and hashCode both rest only on providerName, so a set or map keeps at most one
     * provider per name.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? AdProvider)?.providerName == providerName
    }

    override fun hashCode(): Int {
        return providerName.hashCode()
    }
}
