/*
 * Exception that carries the raw bytes it was given as transportData, uncopied.
 */
package com.pritezo.melritec.sdk.exception

class FcAckException(val transportData: ByteArray) : FcException()
