/*
 * Holds a Context through a static weak reference and hands it out. getContext throws
 * IllegalStateException if the reference was never set or if the Context has been collected.
 */
package app.context;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class ContextHolder {
    
   /**
    * Because the reference is weak, the holder does not keep the Context alive. It must be set
    * before the first getContext call.
    */
   public static @Nullable2 WeakReference<Context> contextRef;

   public static final @NonNull2
    Context getContext() 
   {
    Reference<Context> contextRef = ContextHolder.contextRef;
    if (contextRef == null) {
        throw new IllegalStateException("Context not found");
    } else {
        Context context = contextRef.get();
        if (context == null) {
            throw new IllegalStateException("Context has been reclaimed");
        } else {
            return context;
        }
    }
   }
}
