// Stands in for the unidentified network SDK's answer to an SdkCall: the HTTP code and body.
package unnamed

class SdkResponse(val code: Int, val body: String?)
