// Stands in for a library annotation under its shrunk name core.c_2 (on a bean class; it changes nothing at run time).
package core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface c_2 {
}
