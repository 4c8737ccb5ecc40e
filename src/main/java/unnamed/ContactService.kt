/*
 * One shared instance plus a settable RestInterface that starts null, both exposed to Java as
 * static fields.
 */
package unnamed

import com.telsanex.contact.data.network.RestInterface

class ContactService {
    companion object {
        @JvmField
        val instance = ContactService()

        @JvmField
        var restInterface: RestInterface? = null
    }
}
