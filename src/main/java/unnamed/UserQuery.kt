/*
 * Defines a GraphQL query that has no variables. DataAdapter reads its answer into UserData, which
 * nests User and PaymentSubscriptions.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

/** The signed-in user's paid subscriptions. */
class UserQuery : Operation<UserData> {
    override fun id(): String = "user-1"

    override fun name(): String = "User"

    override fun document(): String = "query User { user { paymentSubscriptions { subscriptions } } }"

    /**
     * The query takes no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<UserData> = DataAdapter

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    @Suppress("UNCHECKED_CAST")
    private object DataAdapter : ReadOnlyDataAdapter<UserData>() {
        override fun read(data: Map<String, Any?>): UserData {
            // Each level may be null. No user gives UserData(null), and a user without
            // paymentSubscriptions gives User(null). The subscriptions list itself may also be
            // null.
            val user = data["user"] as Map<String, Any?>?
            val subscriptions = user?.get("paymentSubscriptions") as Map<String, Any?>?
            return UserData(user?.let { User(subscriptions?.let { PaymentSubscriptions(it["subscriptions"] as List<String>?) }) })
        }
    }
}
