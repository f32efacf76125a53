package app.compat;

import androidx.annotation.RequiresOptIn;

/**
 * Annotation marked RequiresOptIn, so code that uses anything it marks must opt in.
 */
@RequiresOptIn
public @interface ExperimentalOptInMarker {
}
