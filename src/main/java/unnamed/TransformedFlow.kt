package unnamed

import kotlinx.coroutines.flow.Flow

/** Whether the user is signed in with a token, as it changes. */
typealias TransformedFlow = Flow<Boolean>
