// Stands in for the Facebook SDK's InstrumentData.Builder.load: reads a stored report.
package unnamed

import java.io.File

object ReportLoader {
    fun load(file: File): InstrumentData = InstrumentData(file, InstrumentUtility.readReport(file.name))
}
