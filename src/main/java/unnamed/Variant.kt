/*
 * Tink's AES-GCM-SIV parameter Variant, which sets the prefix of each ciphertext.
 */
package unnamed

typealias Variant = com.google.crypto.tink.aead.AesGcmSivParameters.Variant
