/*
 * Source-retained annotation: the compiler drops it, so it never appears in class files.
 */
package wakelock;

import com.google.android.gms.common.internal.u_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import keep.KeepAnnotation;

@KeepAnnotation
@u_2
@Retention(RetentionPolicy.SOURCE)
public @interface SourceRetainedKeep {
}
