package com.transsion.iotcardsdk;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.transsion.iotcardsdk.bean.IotCardOperation;
import com.transsion.iotcardsdk.bean.IotCardTemplateBean;
import com.transsion.iotcardsdk.bean.IotCardTemplatePublisherWrapper;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import action.ActionMessage;
import io.reactivex.Flowable;

/**
 * The app's side of the OS IoT-card service: the service binds it, loads it with a subscriber
 * (IControlsProvider code 1) and gets the app's device cards published to that subscriber, then
 * sends card actions (code 2), which reach performControlAction. Cards registered later are
 * published to the same subscriber; deviceMap holds every card the service was given, by device id.
 */
public abstract class DeviceProviderService extends Service {

    private static final String TAG = "DeviceProviderService";
    private static final int MSG_LOAD = 1;
    private static final int MSG_ACTION = 3;

    /** Names this provider to the service in every call it makes. */
    public final IBinder token = new Binder();
    /** The cards published to the current subscriber. */
    public final List<IotCardTemplateBean> controls = new CopyOnWriteArrayList<>();
    public final Map<String, IotCardTemplateBean> deviceMap = new ConcurrentHashMap<>();
    public IControlsSubscriber subscriber;
    public Handler handler;

    public abstract CopyOnWriteArrayList<IotCardTemplateBean> getRegisterDevices();

    public abstract void performControlAction(String controlId, ActionMessage action, ControlStatusConsumer callback);

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new RequestHandler(this, Looper.getMainLooper());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ProviderBinder(this);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        subscriber = null;
        super.onDestroy();
    }

    /** Gives the service a new card and keeps it, under its device id. */
    public void registerDevice(IotCardTemplateBean bean) {
        synchronized (this) {
            deviceMap.put(bean.getDeviceId(), bean);
            publish(Flowable.just(new IotCardTemplatePublisherWrapper(new IotCardOperation("register", bean))));
        }
    }

    /** Sends the items to the subscriber as it asks for them; with no subscriber yet they wait for the load. */
    public void publish(Flowable<IotCardTemplatePublisherWrapper> items) {
        IControlsSubscriber current = subscriber;
        if (current == null) {
            Log.d(TAG, "publish: no subscriber");
            return;
        }
        items.subscribe(new PublisherSubscriber(this, current));
    }

    private void load(IControlsSubscriber subscriber) {
        List<IotCardTemplatePublisherWrapper> items = new ArrayList<>();
        for (IotCardTemplateBean bean : getRegisterDevices()) {
            deviceMap.put(bean.getDeviceId(), bean);
            items.add(new IotCardTemplatePublisherWrapper(new IotCardOperation("register", bean)));
        }
        if (subscriber != null) {
            Flowable.fromIterable(items).subscribe(new PublisherSubscriber(this, subscriber));
        }
    }

    public static final class ProviderBinder extends IControlsProvider.Stub {
        public final DeviceProviderService service;

        public ProviderBinder(DeviceProviderService service) {
            this.service = service;
        }
    }

    /** The subscription the service holds: its requests and cancel come back through IControlsSubscription. */
    public static final class SubscriptionImpl extends IControlsSubscription.Stub {
        public final Subscription subscription;

        public SubscriptionImpl(Subscription subscription) {
            this.subscription = subscription;
        }
    }

    public static final class ActionRequest {
        public final String controlId;
        public final ActionMessage action;
        public final IControlsActionCallback callback;

        public ActionRequest(String controlId, ActionMessage action, IControlsActionCallback callback) {
            this.controlId = controlId;
            this.action = action;
            this.callback = callback;
        }
    }

    /** Hands the items on to the remote subscriber; each published card is kept in controls. */
    static final class PublisherSubscriber implements Subscriber<IotCardTemplatePublisherWrapper> {
        private final DeviceProviderService service;
        private final IControlsSubscriber remote;

        PublisherSubscriber(DeviceProviderService service, IControlsSubscriber remote) {
            this.service = service;
            this.remote = remote;
        }

        @Override
        public void onSubscribe(Subscription s) {
            try {
                remote.subscribe(service.token, new SubscriptionImpl(s));
            } catch (RemoteException e) {
                Log.e(TAG, "subscribe " + e);
                s.cancel();
            }
        }

        @Override
        public void onNext(IotCardTemplatePublisherWrapper item) {
            try {
                remote.publishTemplate(service.token, item);
                service.controls.add(item.getOperation().getTemplate());
            } catch (RemoteException e) {
                Log.e(TAG, "publishTemplate " + e);
            }
        }

        @Override
        public void onError(Throwable t) {
            Log.e(TAG, "publish failed " + t);
        }

        @Override
        public void onComplete() {
        }
    }

    static final class RequestHandler extends Handler {
        private final DeviceProviderService service;

        RequestHandler(DeviceProviderService service, Looper looper) {
            super(looper);
            this.service = service;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_LOAD) {
                service.load((IControlsSubscriber) msg.obj);
            } else if (msg.what == MSG_ACTION) {
                ActionRequest request = (ActionRequest) msg.obj;
                service.performControlAction(request.controlId, request.action,
                        new ControlStatusConsumer(request.callback, service, request.controlId));
            }
        }
    }
}
