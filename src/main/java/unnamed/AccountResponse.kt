package unnamed

/** An account API answer; [data] is null when the API sent none. */
data class AccountResponse<D>(val data: D?)
