/*
 * Holds one shared date formatter for French text.
 */
package unnamed

import java.time.format.DateTimeFormatter
import java.util.Locale

object DateFormats {
    /**
     * Unpadded day, full French month name, then the four-digit year.
     */
    val issueDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.FRENCH)
}
