// Stands in for kotlin.Result as compiled code reaches it: its companion (the field a compiled
// lambda reads before building one) and its boxing of a successful value.
package unnamed

object ResultBox {
    val companion = Result
}

fun ResultBox(value: Any?): Result<Any?> = Result.success(value)
