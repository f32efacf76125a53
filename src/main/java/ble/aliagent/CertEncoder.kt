package ble.aliagent

/**
 * Also serves as the error consumer of the connection state stream in AliAgentManager.
 */
object CertEncoder : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    /**
     * Each encoder returns null instead of throwing when encoding fails.
     */
    @JvmStatic
    fun encodeToDer(oid: n30.a_2?, keyInfo: d20.o_2): ByteArray? {
        var encodeRequest: ByteArray? = null
        try {
            val info = f30.d_2(oid, keyInfo.c(), null, null)
            encodeRequest = info.j("DER")
        } catch (ignore: Exception) {
        }
        return encodeRequest
    }

    @JvmStatic
    fun encodeWithContext(oid: n30.a_2?, keyInfo: d20.o_2): ByteArray? {
        try {
            val info = n30.w_2(oid, keyInfo)
            return encodeRequest(info)
        } catch (ignore: Exception) {
        }
        return null
    }

    @JvmStatic
    fun encodeRequest(request: n30.w_2?): ByteArray? {
        var encodeRequest: ByteArray? = null
        try {
            // A null request throws inside the try, so it also yields null.
            encodeRequest = request!!.j("DER")
        } catch (ignore: Exception) {
        }
        return encodeRequest
    }

    // Errors of the connection state stream are ignored
    override fun accept(t: Throwable) {
    }
}
