// Stands in for a library annotation under its shrunk name core.m_2 (on enums and classes; it changes nothing at run time).
package core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface m_2 {
}
