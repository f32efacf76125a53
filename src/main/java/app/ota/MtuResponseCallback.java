/*
 * Logs the granted MTU when the request returns code 0 and does nothing on other codes. The result
 * object is cast to Integer before the code is checked.
 */
package app.ota;

import android.util.Log;

import bleresponse.MtuCallback;

public final class MtuResponseCallback implements MtuCallback
{
    @Override
    public final void onResponse(final int n, final Object o) {
        final Integer n2 = (Integer) o;
        if (n == 0) {
            boolean b = OtaController.otaInProgress;
            final StringBuilder sb = new StringBuilder();
            sb.append("MTU申请成功 mtu = ");
            sb.append(n2);
            final String s = sb.toString();
            Log.i("i", s);
        }
    }
}
