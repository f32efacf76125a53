/*
 * Adapts an untyped array to onEvent: the tag is read from index 0 and the code from index 1, then
 * passed code first.
 */
package app.dispatch;

public abstract class IntStringCallback extends AsyncCallback {
    @Override
    public final String getTag() {
        return IntStringCallback.class.getSimpleName();
    }

    public abstract void onEvent(int code, String tag);

    @Override
    public final void onInvoke(Object... args) {
        String tag = (String) args[0];
        int code = (int) args[1];
        onEvent(code, tag);
    }
}
