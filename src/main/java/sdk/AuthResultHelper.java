package sdk;

import android.os.Bundle;

import com.transsion.palmsdk.VelbeLorParam;
import com.transsion.palmsdk.data.VelbeLorRequest;

/** The analytics fields of an authorisation result: the asking app and its request. */
public final class AuthResultHelper {
    public static void fillResult(VelbeLorRequest request, Bundle bundle) {
        VelbeLorParam param = request.getAuthParam();
        if (param != null) {
            bundle.putString("appid", param.getAppid());
            bundle.putString("ti_s_source", param.getPkgName());
        }
        bundle.putString("request_id", request.getAuthRequestId());
    }
}
