// Stand-in for a shrunk library annotation (t0.a_2) that the SMS countdown's tick carries; it has
// no run-time effect.
package t0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface a_2 {
}
