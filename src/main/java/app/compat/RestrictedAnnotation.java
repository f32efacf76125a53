/*
 * Annotation kept only in source, with its use restricted to the same library group.
 */
package app.compat;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public @interface RestrictedAnnotation {
}
