/*
 * Captures a target, method and arguments so the reflective call can run later or on another
 * thread.
 */
package app.proxy;

import logging.Logger2;

import java.lang.reflect.Method;

public final class MethodInvocation
{
    public final Object target;
    public final Method method;
    public final Object[] args;

    public MethodInvocation(final Object target, final Method method, final Object[] args)
    {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    /**
     * Any Throwable, including the method's own exception wrapped by reflection, is logged and
     * swallowed, so null means either a null result or a failure.
     */
    public final Object invoke() {
        Object obj = null;
        try {
            Logger2.v(String.format("safeInvoke method = %s, object = %s", method, target));
            obj = method.invoke(target, args);
        } catch (Throwable th) {
            th.printStackTrace();
            Logger2.e(th);
        }
        return obj;
    }
}
