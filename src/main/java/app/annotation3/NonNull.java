package app.annotation3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only referencing an object is considered a non-null reference.
 * Excludes the constant {@code null} reference.
 *
 * <p>When applied to method returning a Java object reference, means that
 * the returned result is never {@code null}.</p>
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.PARAMETER})
public @interface NonNull {

}
