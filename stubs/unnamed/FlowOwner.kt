// Stands in for the obfuscated kotlinx-coroutines flow operator whose upstream FlowCollectLambda collects.
package unnamed

import kotlinx.coroutines.flow.Flow

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
interface FlowOwner {
    val upstream: Flow<Object>
}
