// Stands in for androidx.interpolator's FastOutLinearInInterpolator under its shrunk name b3.a_2.
package b3;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

public class a_2 extends FastOutLinearInInterpolator {
}
