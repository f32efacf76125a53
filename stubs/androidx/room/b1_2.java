// Stands in for Room's shrunk @TypeConverters. No annotation processor runs here; the generated code stands in the tree.
package androidx.room;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface b1_2 {
}
