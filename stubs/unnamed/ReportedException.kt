// Stands in for Crashlytics' report model of an exception in an execution (CrashlyticsReport...Execution.Exception).
package unnamed

interface ReportedException
