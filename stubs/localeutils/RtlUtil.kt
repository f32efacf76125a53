// Stands in for the OS widget library's layout-direction helper, which is not served: right to
// left when the default locale writes that way.
package localeutils

import android.text.TextUtils
import android.view.View
import java.util.Locale

object RtlUtil {
    fun isRtl(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}
