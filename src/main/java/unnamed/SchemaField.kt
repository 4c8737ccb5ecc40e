/*
 * Describes a named field typed by AdsSdk, with optional display name and value lists.
 */
package unnamed

class SchemaField(val name: String, val type: AdsSdk) {

    var displayName: String? = null
    var values:List<Any> = emptyList()
    var defaults:List<Any> = emptyList()
    var constraints:List<Any> = emptyList()
}
