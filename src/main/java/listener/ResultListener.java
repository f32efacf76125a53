package listener;

import device.callback.BaseCallback;

/** A request's callback that is handed one integer result. */
public abstract class ResultListener extends BaseCallback {
    public abstract void onResult(int value);
}
