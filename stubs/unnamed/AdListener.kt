// The ad placement that Smart's remote log events name (SASAdPlacement; the SDK is not served).
package unnamed

typealias AdListener = com.smartadserver.android.library.model.SASAdPlacement
