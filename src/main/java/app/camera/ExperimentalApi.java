/*
 * Opt-in marker, kept in class files only; annotated APIs require callers to opt in explicitly.
 */
package app.camera;

import androidx.annotation.RequiresOptIn;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
@RequiresOptIn
public @interface ExperimentalApi {
}
