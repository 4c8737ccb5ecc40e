// Stands in for the unidentified network SDK's batch of requests (ApiRequestService.sendBatchRequest).
package unnamed

class ListRequest(val requests: List<Request2>?)
