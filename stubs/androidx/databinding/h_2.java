// Stands in for androidx.databinding.BindingMethods (its value is lost with the shrink) under its shrunk name androidx.databinding.h_2.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface h_2 {
}
