/*
 * DER-encodes key structures with BouncyCastle, returning null instead of throwing on any failure.
 * It also serves as the error consumer that AliAgentManager gives the connection state stream.
 */
package ble.aliagent

import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo

object CertEncoder : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    /**
     * Wraps keyInfo as the private key of a PrivateKeyInfo under the given algorithm; the two null
     * arguments leave out attributes and the public key.
     */
    @JvmStatic
    fun encodeToDer(oid: AlgorithmIdentifier?, keyInfo: ASN1Encodable): ByteArray? {
        var encodeRequest: ByteArray? = null
        try {
            val info = PrivateKeyInfo(oid, keyInfo.toASN1Primitive(), null, null)
            encodeRequest = info.getEncoded("DER")
        } catch (ignore: Exception) {
        }
        return encodeRequest
    }

    /**
     * Builds a SubjectPublicKeyInfo and encodes it through encodeRequest; a failing constructor
     * also gives null.
     */
    @JvmStatic
    fun encodeWithContext(oid: AlgorithmIdentifier?, keyInfo: ASN1Encodable): ByteArray? {
        try {
            val info = SubjectPublicKeyInfo(oid, keyInfo)
            return encodeRequest(info)
        } catch (ignore: Exception) {
        }
        return null
    }

    /**
     * A null request throws inside the try, so the result is null.
     */
    @JvmStatic
    fun encodeRequest(request: SubjectPublicKeyInfo?): ByteArray? {
        var encodeRequest: ByteArray? = null
        try {
            encodeRequest = request!!.getEncoded("DER")
        } catch (ignore: Exception) {
        }
        return encodeRequest
    }

    // Errors of the connection state stream are ignored
    override fun accept(t: Throwable) {
    }
}
