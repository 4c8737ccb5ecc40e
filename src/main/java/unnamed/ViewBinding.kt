/*
 * AndroidX's ViewBinding, with the same name in this package.
 */
package unnamed

typealias ViewBinding = androidx.viewbinding.ViewBinding
