/*
 * Wraps a list of nullable ints with the fixed operator IntOperators; equality, hash and text all
 * use both, and the given list is held without copying.
 */
package unnamed

class IntsValues(values: ArrayList<Int?>) {
  val values: List<Int?> = values
  val operator: IntOperator = IntOperators

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IntsValues) return false
    return values == other.values && operator == other.operator
  }

  override fun hashCode(): Int = values.hashCode() * 31 + operator.hashCode()

  override fun toString(): String = "Ints(values=$values, operator=$operator)"
}
