// Stand-in for the Batch SDK's user data editor (see Batch.kt): changes apply on save().
package com.batch.android

/**
 * Queues identifier and attribute changes; save() applies them to Batch.User in memory, null
 * values removing attributes.
 */
class BatchUserDataEditor internal constructor() {
    private val changes = linkedMapOf<String, Any?>()
    private var identifier: String? = null
    private var identifierSet = false

    fun setIdentifier(identifier: String?): BatchUserDataEditor = apply {
        this.identifier = identifier
        identifierSet = true
    }

    fun setAttribute(key: String, value: Boolean): BatchUserDataEditor = apply { changes[key] = value }

    fun setAttribute(key: String, value: String): BatchUserDataEditor = apply { changes[key] = value }

    fun removeAttribute(key: String): BatchUserDataEditor = apply { changes[key] = null }

    fun save() {
        synchronized(Batch.User.attributes) {
            if (identifierSet) Batch.User.identifier = identifier
            changes.forEach { (key, value) ->
                if (value == null) Batch.User.attributes.remove(key) else Batch.User.attributes[key] = value
            }
        }
    }
}
