/*
 * Pairs a NullabilityQualifier with an isForWarningOnly flag, and compares instances by both
 * fields.
 */
package unnamed

internal data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityQualifier,
    val isForWarningOnly: Boolean
)
