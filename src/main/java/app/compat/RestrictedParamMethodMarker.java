/*
 * Source-only annotation that may mark only parameters and methods, with its use restricted to
 * code in the same library group.
 */
package app.compat;

import androidx.annotation.RestrictTo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.METHOD})
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public @interface RestrictedParamMethodMarker {
}
