/*
 * Shared Apollo custom scalar that maps the GraphQL ID type to kotlin.String.
 */
package unnamed;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class TypeKeys  {
    public static final CustomScalarType idKey= new CustomScalarType("ID","kotlin.String");
}
