// Stands in for an entity of the unidentified network SDK; the files give it no fields, so it goes
// out as an empty JSON object.
package unnamed

class Entity
