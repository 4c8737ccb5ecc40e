/*
 * Immutable holder that exposes its api id, its saved flag and its nullable user-saved flag
 * through the SavableItem getters.
 */
package unnamed

class SavedApiItem(
        private val apiId: String,
        private val title: String?,
        private val subtitle: String?,
        private val description: String?,
        private val saved: Boolean,
        private val userSaved: Boolean?
) : SavableItem {

    override fun getApiId() = apiId

    override fun getSaved() = saved

    override fun getUserSaved() = userSaved
}
