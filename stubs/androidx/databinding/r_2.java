// Stands in for androidx.databinding.InverseBindingMethods (its value is lost with the shrink) under its shrunk name androidx.databinding.r_2.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface r_2 {
}
