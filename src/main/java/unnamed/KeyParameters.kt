/*
 * Tink's AES-GCM-SIV key parameters type, named KeyParameters in this package.
 */
package unnamed

typealias KeyParameters = com.google.crypto.tink.aead.AesGcmSivParameters
