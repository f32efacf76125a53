package display

import android.content.Context
import android.content.res.Resources
import app.view.transition.DensityHelper

/** Applies the app's design-width density to an activity's resources. */
fun adjustResources(context: Context, resources: Resources) {
    DensityHelper.adjust(resources)
}
