// Stands in for kotlinx-serialization's ArrayListClassDesc (internal there), handing on to its public list descriptor.
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.listSerialDescriptor

/** [kind] selects among the list-like descriptors merged by the shrinker; its one caller passes 1 for the list. */
@OptIn(ExperimentalSerializationApi::class)
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CollectionDescriptor(element: Descriptor, kind: Int): Descriptor = listSerialDescriptor(element)
