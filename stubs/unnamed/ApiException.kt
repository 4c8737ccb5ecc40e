// Stands in for the unidentified network SDK's error (see Api).
package unnamed

class ApiException(message: String) : Exception(message)
