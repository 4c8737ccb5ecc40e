// Firebase's ComponentContainer under its shrunk name.
package unnamed

typealias a6a = com.google.firebase.components.ComponentContainer
