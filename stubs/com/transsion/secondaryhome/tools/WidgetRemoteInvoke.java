// Stands in for the cover-screen launcher's com.transsion.secondaryhome.tools.WidgetRemoteInvoke (the phone
// maker's secondary-home host, not to be had): no host shows the widget here, so no widget state is reported
// ("[]") and the messages sent to it are kept in order.
package com.transsion.secondaryhome.tools;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class WidgetRemoteInvoke {
    private static final WidgetRemoteInvoke INSTANCE = new WidgetRemoteInvoke();
    private final List<Bundle> messages = new ArrayList<>();

    private WidgetRemoteInvoke() {
    }

    public static WidgetRemoteInvoke getInstance() {
        return INSTANCE;
    }

    public void sendMessage(Context context, int viewId, int code, ComponentName provider, Bundle bundle) {
        Bundle message = new Bundle(bundle);
        message.putInt("viewId", viewId);
        message.putInt("code", code);
        synchronized (messages) {
            messages.add(message);
        }
    }

    public String getWidgetStates(Context context, ComponentName provider) {
        return "[]";
    }

    public List<Bundle> getMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }
}
