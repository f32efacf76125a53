// Stands in for Room's shrunk @Transaction. No annotation processor runs here; the generated code stands in the tree.
package androidx.room;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface r0_2 {
}
