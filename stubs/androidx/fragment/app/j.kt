// The obfuscated name under which copied lambdas read AndroidX's Fragment.
package androidx.fragment.app

typealias j = Fragment
