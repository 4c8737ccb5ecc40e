/*
 * Holds a header record in one of two shapes. The first constructor takes a typed kind, version,
 * string arrays and a byte payload, and sets variant 1. The second takes plain strings and a
 * HeaderPayload, and sets variant 0. The fields are typed Any? or Serializable? so that both
 * shapes fit, and readers must check variant before casting.
 */
package unnamed

import java.io.Serializable

class ClassHeader {
    constructor(
        kind: ProtoKind,
        metadataVersion: MetadataVersion,
        data1: Array<String>?,
        data2: Array<String>?,
        extraStrings: Array<String>?,
        packageName: String?,
        flags: Int,
        extraString: String?,
        data: ByteArray?
    ) {
        this.variant = 1
        this.kind = kind
        this.metadataVersion = metadataVersion
        this.data1 = data1
        this.data2 = data2
        this.extraStrings = extraStrings
        this.packageName = packageName
        this.flags = flags
        this.extraString = extraString
        this.data = data
    }
    
    constructor(
        packageName: String?,
        extraString: String?,
        kind: String?,
        metadataVersion: String?,
        data: HeaderPayload?,
        data1: String?,
        data2: String?,
        extraStrings: String?,
        flags: Int
    ) {
        this.variant = 0
        this.packageName = packageName
        this.extraString = extraString
        this.kind = kind
        this.metadataVersion = metadataVersion
        this.data = data
        this.data1 = data1
        this.data2 = data2
        this.extraStrings = extraStrings
        this.flags = flags
    }
    
    // selects which constructor filled the fields
    val variant: Int
    val kind: Any?
    val metadataVersion: Any?
    val data1: Serializable?
    val data2: Serializable?
    val extraStrings: Serializable?
    val packageName: String?
    val flags: Int
    val extraString: String?
    val data: Any?
    
    override fun toString(): String {
        when (variant) {
            // Only variant 1 gets a readable form; e.g. kind K and version V give "K version=V",
            // while variant 0 falls back to Object.toString.
            1 -> return "${this.kind} version=${this.metadataVersion}"
        }
        return super.toString()
    }
}
