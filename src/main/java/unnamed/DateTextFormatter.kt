/*
 * Keeps an IndexedFormatter and a java.text DateFormat as private properties.
 */
package unnamed

import java.text.DateFormat

class DateTextFormatter(private val formatter: IndexedFormatter, private val dateFormat: DateFormat)
