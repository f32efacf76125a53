/*
 * Receives Bluetooth system broadcasts and routes each one to the handler that lists its action;
 * that handler then notifies listeners registered under a tag. The singleton registers itself on
 * the application context when constructed, using the union of all handlers' actions. Listeners
 * arrive through postListener, are queued on the main-looper Handler and are filed in listenerMap
 * by getTag(). Handlers read that map back through ListenerLookup, keyed by a class's simple name,
 * so a listener is only reached if its tag equals that name.
 */
package bluetooth.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import et.AppContextHolder;
import app.dispatch.AsyncCallback;
import logging.Logger2;
import ble.parser.ListUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class BluetoothReceiver extends BroadcastReceiver
        implements BluetoothService, Handler.Callback {
    public static BluetoothReceiver instance;
    public final IntentHandler[] handlers;
    public final Handler handler;
    /**
     * Maps a tag string to the LinkedList of listeners registered under it; the map is a raw type,
     * so every read casts its value.
     */
    public final HashMap listenerMap;

    public BluetoothReceiver() {
        this.listenerMap = new HashMap();
        // Order matters here, because onReceive stops at the first handler whose actions contain
        // the intent's action.
        this.handlers = new IntentHandler[]{
                new AdapterStateHandler(new ListenerLookup() {
                    /**
                     * 遍历匹配Tag查找Listener
                     */
                    @Override
                    public final List<AsyncCallback> findListeners(Class<?> clazz) {
                        String tag = clazz.getSimpleName();
                        return (List<AsyncCallback>) listenerMap.get(tag);
                    }
                }),
                new BondStateHandler(new ListenerLookup() {
                    @Override
                    public final List<AsyncCallback> findListeners(Class<?> clazz) {
                        String tag = clazz.getSimpleName();
                        return (List<AsyncCallback>) listenerMap.get(tag);
                    }
                }),
                new AclConnectionHandler(new ListenerLookup() {
                    @Override
                    public final List<AsyncCallback> findListeners(Class<?> clazz) {
                        String tag = clazz.getSimpleName();
                        return (List<AsyncCallback>) listenerMap.get(tag);
                    }
                }),
                new DiscoveryHandler(new ListenerLookup() {
                    @Override
                    public final List<AsyncCallback> findListeners(Class<?> clazz) {
                        String tag = clazz.getSimpleName();
                        return (List<AsyncCallback>) listenerMap.get(tag);


                    }
                })
        };
        // Bound to the main looper, so listener registration runs on the main thread, where a
        // receiver registered without a scheduler also gets onReceive.
        this.handler = new Handler(Looper.getMainLooper(), this);
        //广播注册
        IntentFilter filter = new IntentFilter();
        for (IntentHandler handler : handlers) {

            for (String action : handler.getActions()) {
                //add监听action
                filter.addAction(action);
            }
        }
        //注册广播
        if (Build.VERSION.SDK_INT >= 34) {
            AppContextHolder.sApplication.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        } else {
            AppContextHolder.sApplication.registerReceiver(this, filter);
        }
    }

    /**
     * 双重检测，保证同步
     */
    public static BluetoothService getInstance() {
        // Creates the receiver, and with it the broadcast registration, only when no instance
        // exists yet.
        if (instance == null) {
            synchronized (BluetoothReceiver.class) {
                if (instance == null) {
                    instance = new BluetoothReceiver();
                }
            }
        }
        return instance;
    }

    /**
     * 发送消息 Listener
     */
    public final void postListener(AsyncCallback listener) {
        // Posts a message with what=1 instead of touching listenerMap directly; the listener is
        // filed later on the main thread.
        handler.obtainMessage(1, listener).sendToTarget();
    }

    /**
     * 接收消息 Listener
     */
    @Override
    public final boolean handleMessage(Message message) {
        // Other what values are ignored, yet still reported as handled by returning true.
        if (message.what == 1) {
            //Listener 取出并转成AsyncCallback
            AsyncCallback listener = (AsyncCallback) message.obj;
            if (listener != null) {
                //找到标签tag对应的 listener列表集合
                List<AsyncCallback> list = (List<AsyncCallback>) this.listenerMap.get(listener.getTag());
                // The first listener for a tag creates its list; later listeners are appended with
                // no duplicate check.
                if (list == null) {
                    list = new LinkedList<>();
                    this.listenerMap.put(listener.getTag(), list);
                }
                //list add Listener
                list.add(listener);

            }
            Logger2.e("" + Thread.currentThread() + "--" + message.obj);
        }
        return true;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        Logger2.v(String.format("BluetoothReceiver onReceive: %s", action));
        //匹配action找到handler
        for (IntentHandler handler : handlers) {
            List<String> actions = handler.getActions();
            // flag is true when this handler cannot take the action; for example, a bond-state
            // action runs only the first handler listing it, and the loop then breaks.
            boolean flag = ListUtils.isEmpty(actions) || TextUtils.isEmpty(action) || !actions.contains(action);
            if (!flag) {
                handler.handleIntent(intent);
                break;
            }
        }
    }


}
