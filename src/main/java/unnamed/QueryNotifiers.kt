package unnamed

/** The tables that a write changes, for notifyQueries. */
object QueryNotifiers {
    val issuePage: ((String) -> Unit) -> Unit = { emit -> emit("issuePage") }
    val title: ((String) -> Unit) -> Unit = { emit -> emit("title") }
    val issue: ((String) -> Unit) -> Unit = { emit -> emit("issue") }
    val brand: ((String) -> Unit) -> Unit = { emit -> emit("brand") }
}
