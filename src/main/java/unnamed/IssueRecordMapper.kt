package unnamed

import java.time.LocalDate

/** Builds a row of the issue catalogue from its 25 columns, in [IssueRecord]'s order. */
typealias IssueRecordMapper<T> = (
    String, String?, Int, Int, Boolean?, LocalDate?, Float, Boolean, Boolean, List<String?>?, Boolean, Int,
    Boolean, Boolean, Int?, Int?, Long, String?, String?, String, String?, String, String?, String?, String?
) -> T
