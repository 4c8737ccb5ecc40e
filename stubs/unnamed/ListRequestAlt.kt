// Stands in for the unidentified network SDK's request over a list of entities
// (ApiRequestService.sendListRequest).
package unnamed

class ListRequestAlt(val entities: List<Entity>?)
