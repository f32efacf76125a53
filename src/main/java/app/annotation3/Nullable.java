package app.annotation3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An ordinary reference of nullable type includes both referencing an object
 * and the {@code null} reference.
 *
 * <p>When applied to a method returning a Java object reference, means the returned
 * reference is permitted be {@code null}.</p>
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.PARAMETER})
public @interface Nullable {
}
