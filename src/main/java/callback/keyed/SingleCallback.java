/*
 * One-method callback that receives a state value and a data value.
 */
package callback.keyed;

public interface SingleCallback<T, V> {

    public void onSingleCallback(T state, V data);
}
