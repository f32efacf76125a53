/*
 * Routes calls made on a java.lang.reflect.Proxy to a held target object. Each call first goes to
 * the optional interceptor; if the interceptor claims it, the target is never touched and the
 * proxy returns null. Otherwise the call is wrapped in a MethodInvocation. It then either runs at
 * once on the caller's thread or is posted to the main-thread Handler, and in the posted case the
 * caller gets null right away.
 */
package app.proxy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import logging.Logger2;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler<T> implements InvocationHandler, InvocationInterceptor, Handler.Callback {
    public final boolean async;
    public final boolean holdsWeakRef = false;
    public final Handler handler;
    public final T target;
    public final InvocationInterceptor interceptor;

    public ProxyInvocationHandler(final Object target, final InvocationInterceptor interceptor, final boolean async) {
        this.interceptor = interceptor;
        this.async = async;
        this.target = (T) target;
        // The Handler is bound to the main looper with this object as its callback, so posted
        // invocations arrive in handleMessage on the main thread.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public final boolean handleMessage(final Message message) {
        ((MethodInvocation) message.obj).invoke();
        return true;
    }

    @Override
    public final Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        // holdsWeakRef is false, so the target is used as stored.
        final Object o = holdsWeakRef ? ((WeakReference) target).get() : target;
        Object invoke;
        if (interceptInvocation(o, method, args)) {
            invoke = null;
        } else {
            final MethodInvocation methodInvocation = new MethodInvocation(o, method, args);
            if (async) {
                // Run the call on the main thread; the caller gets null
                handler.obtainMessage(0, (Object) methodInvocation).sendToTarget();
                invoke = null;
            } else {
                try {
                    invoke = methodInvocation.invoke();
                } catch (Throwable th) {
                    th.printStackTrace();
                    invoke = null;
                }
            }
        }
        return invoke;
    }

    @Override
    public final boolean interceptInvocation(final Object target, final Method method, final Object[] array) {
        final InvocationInterceptor interceptor = this.interceptor;
        if (interceptor != null) {
            try {
                return interceptor.interceptInvocation(target, method, array);
            } catch (Exception ex) {
                Logger2.e(ex);
                return false;
            }
        }
        return false;
    }
}
