/*
 * Element-less annotation recorded in class files but not readable by reflection, and shown in
 * Javadoc.
 */
package app.meta2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
@Documented
public @interface DocumentedMarker {
}
