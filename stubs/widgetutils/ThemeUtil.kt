// Stands in for the OS widget library's theme helper, which is not served: no screen here is
// curved, and a theme colour is the theme's value of the attribute, else the given colour.
package widgetutils

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

object ThemeUtil {
    fun isCurvedScreen(context: Context): Boolean = false

    fun getThemeColor(context: Context, attr: Int, defaultColor: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true) && value.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
            value.type <= TypedValue.TYPE_LAST_COLOR_INT
        ) value.data else ContextCompat.getColor(context, defaultColor)
    }
}
