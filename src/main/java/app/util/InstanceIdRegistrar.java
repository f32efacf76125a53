/*
 * Groups static helpers with a component factory: two ways to get a single instance, numeric
 * rounding through String.format, a lookup over parallel arrays, a read of the google_app_id
 * string resource, and b, which builds a FirebaseInstanceId. No state is shared between these
 * methods beyond the two singleton fields.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.gms.common.internal.p_2;
import com.google.android.gms.internal.firebase_perf.f2_2;
import com.google.android.gms.measurement.internal.u4_2;
import com.google.firebase.components.f_2;
import com.google.firebase.components.v_2;
import com.google.firebase.iid.FirebaseInstanceId;

import core.AppComponent;
import platform.PlatformComponent;
import app.firebase.TaskRegistrar;

import java.util.Locale;

public final class InstanceIdRegistrar implements f2_2, f_2 {

    public static InstanceIdRegistrar instance = null;

    /**
     * Created eagerly and kept separate from the lazily filled instance field that getInstance
     * returns.
     */
    public static final InstanceIdRegistrar INSTANCE = new InstanceIdRegistrar();

    public static InstanceIdRegistrar getInstance() {
        if(instance == null){
            instance = new InstanceIdRegistrar();
        }
        return instance;
    }


    public static float formatFloat(double val, int desired) {
        // Values of desired from 1 to 3 keep this 0.000005 offset, as case 0 does, because their
        // cases do not reassign it. Values 4 and above, and negative values, reset it to 0 before
        // it is added to val.
        float floatval = 0.000005f;
        String format = "";
        switch (desired) {
            case 0:
                floatval = 0.000005f;
                format = "";
                break;
            case 1:
                format = "";
                break;
            case 2:
                format = "";
                break;
            case 3:
                format = "";
                break;
            case 4:
                floatval = 0.0f;
                format = "";
                break;
            case 5:
                floatval = 0.0f;
                format = "";
                break;
            case 6:
                floatval = 0.0f;
                format = "";
                break;
            case 7:
                floatval = 0.0f;
                format = "";
                break;
            case 8:
                floatval = 0.0f;
                format = "";
                break;
            case 9:
                floatval = 0.0f;
                format = "";
                break;
            case 10:
                floatval = 0.0f;
                format = "";
                break;
            default:
                floatval = 0.0f;
                break;
        }
        return Float.valueOf(String.format(Locale.US, format, val+floatval));

    }

    public static int roundToInt(double val) {
        return Integer.parseInt(String.format(Locale.US, "", val+0.000005f));
    }

    @Override
    public Object b(v_2 container) {
        return new FirebaseInstanceId(
                container.a(AppComponent.class),
                container.a(TaskRegistrar.class),
                container.a(PlatformComponent.class));
    }

    /**
     * Treats the arrays as key/value pairs up to the shorter length and returns the value at the
     * first equal key, with null matching null. For s "b", keys {"a","b"} and values {"1","2"} it
     * returns "2"; when nothing matches it returns null.
     */
    public static String lookupValue(String s, String[] dotObjects, String[] dotItems) {
        int i = Math.min(dotObjects.length, dotItems.length);
        for (int j = 0; j < i; j++) {
            String string = dotObjects[j];
            if ((s == null && string == null) || (s != null && s.equals(string))) {
                return dotItems[j];
            }
        }
        return null;
    }

    public static String getGoogleAppId(Context context, String packageName) {
        p_2.i(context);
        Resources resources = context.getResources();
        // Looks in packageName, or in the package u4_2.a(context) gives when packageName is null
        // or empty; getIdentifier returns 0 when no such resource exists.
        int identifier =
                resources.getIdentifier(
                        "google_app_id", "string", TextUtils.isEmpty(packageName) ? u4_2.a(context) : packageName);

        if (identifier != 0) {
            try {
                return resources.getString(identifier);
            } catch (Resources.NotFoundException e) {
            } // ignore
        }
        return null;
    }


}
