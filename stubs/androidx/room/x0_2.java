// Stands in for Room's shrunk @Upsert. No annotation processor runs here; the generated code stands in the tree.
package androidx.room;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface x0_2 {
}
