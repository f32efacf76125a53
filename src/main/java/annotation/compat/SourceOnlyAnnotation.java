/*
 * Deprecated marker annotation kept only in source and absent from class files.
 */
package annotation.compat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
@Retention(RetentionPolicy.SOURCE)
public @interface SourceOnlyAnnotation {
}
