// Stands in for the cover-screen launcher's com.transsion.secondaryhome.TranRemoteView (the phone maker's
// secondary-home host, not to be had): RemoteViews whose stub views the host builds from a class name and
// calls by method name. Nothing hosts them here; the classes set and the calls made are kept in order.
package com.transsion.secondaryhome;

import android.widget.RemoteViews;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranRemoteView extends RemoteViews {
    private final Map<Integer, String> stubClasses = new HashMap<>();
    private final List<Object[]> stubCalls = new ArrayList<>();

    public TranRemoteView(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    public void setViewStubClass(int viewId, String className) {
        stubClasses.put(viewId, className);
    }

    public void invokeStubView(int viewId, String methodName, Object... args) {
        Object[] call = new Object[args.length + 2];
        call[0] = viewId;
        call[1] = methodName;
        System.arraycopy(args, 0, call, 2, args.length);
        stubCalls.add(call);
    }

    public String getViewStubClass(int viewId) {
        return stubClasses.get(viewId);
    }

    public List<Object[]> getStubCalls() {
        return stubCalls;
    }
}
