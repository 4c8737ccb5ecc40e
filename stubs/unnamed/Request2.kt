// Stands in for a single request of the unidentified network SDK that ApiRequestService sends; the
// files give it no fields, so it goes out as an empty JSON object.
package unnamed

class Request2
