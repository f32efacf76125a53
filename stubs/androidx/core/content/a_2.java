// Stands in for the shrunk name of androidx.core.content.ContextCompat: a(...) = checkSelfPermission,
// a = its lock object, a_3.b = getDrawable, b_2.a = getColor, c_2.a = createDeviceProtectedStorageContext.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static final Object a = new Object();

    private a_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static final class a_3 {
        private a_3() {
        }

        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static final class b_2 {
        private b_2() {
        }

        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class c_2 {
        private c_2() {
        }

        public static Context a(Context context) {
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
    }
}
