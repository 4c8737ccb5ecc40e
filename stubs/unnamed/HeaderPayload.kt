// Stands in for the unidentified class that variant 0 of ClassHeader holds as its data.
package unnamed

class HeaderPayload
