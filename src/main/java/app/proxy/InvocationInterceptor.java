/*
 * Lets a reflective call be claimed before it runs; returning true suppresses it.
 */
package app.proxy;

import java.lang.reflect.Method;

public interface InvocationInterceptor {
    boolean interceptInvocation(Object object, Method method, Object[] objArr);
}
