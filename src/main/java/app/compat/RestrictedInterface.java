/*
 * Empty marker interface whose use is restricted to the same library group.
 */
package app.compat;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface RestrictedInterface {
}
