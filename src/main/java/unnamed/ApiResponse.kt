package unnamed

/** A content call's outcome: its answer, or the exception it failed with. */
sealed interface ApiResponse<out T>
