// Stands in for androidx.databinding.BindingAdapter (its value, the attribute names, is lost with the shrink) under its shrunk name androidx.databinding.d_2.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface d_2 {
}
