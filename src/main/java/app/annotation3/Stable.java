package app.annotation3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An object is considered Stable when it meets these requirements:
 * 1) The result of equals() will always be the same for the same two objects
 * <br>2) If a public property of the type changed, composition would notify
 * <br>3) All public property types are stable
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
public @interface Stable {
}
