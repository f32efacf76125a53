// Stand-in for the GSLB SDK's domain lookup (DomainUtil, a vendor library not served): there is
// no GSLB server on this host, so the lookup answers with an empty result and the caller falls
// back to its default domain.
package com.transsion.baselib.net

import android.content.Context

object DomainUtil {
    fun getGSLBResponseMessage(context: Context, domain: String, callback: (String) -> Unit) {
        callback("")
    }
}
