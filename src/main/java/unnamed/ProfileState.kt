package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The user's profile as a connector knows it; null until the connector has one. */
class ProfileState {
    val state = MutableStateFlow<ProfileBase?>(null)
}
