// Stands in for the OS widget library's full-screen helper, which is not served: it lets a list
// draw under the navigation bar; this host draws no bars, so the view is left as it is.
package fullscreen

import android.view.View

fun initFullScreenMode(view: View) = Unit
