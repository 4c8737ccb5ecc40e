/*
 * Defines the GraphQL custom scalar named Instant and maps it to the kotlinx.datetime.Instant
 * class name.
 */
package unnamed;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class InstantSerializers {
    public static final CustomScalarType INSTANT_DESCRIPTOR = new CustomScalarType("Instant", "kotlinx.datetime.Instant");
}
