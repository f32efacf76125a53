// Stands in for androidx.interpolator's LinearOutSlowInInterpolator under its shrunk name b3.c_2.
package b3;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class c_2 extends LinearOutSlowInInterpolator {
}
