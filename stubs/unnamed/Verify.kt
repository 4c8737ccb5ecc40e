// Stands in for the unidentified network SDK's start-up check that its clients run before any
// request (see Api); this stand-in has nothing to set up, so nothing is checked.
package unnamed

fun verify() {
}
