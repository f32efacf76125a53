// Stands in for androidx.annotation.CheckResult under its shrunk name z0.j_2.
package z0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
public @interface j_2 {
    String suggest() default "";
}
