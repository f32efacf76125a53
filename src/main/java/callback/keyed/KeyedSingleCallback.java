/*
 * Extends raw SingleCallback and adds no members or type use.
 */
package callback.keyed;

public interface KeyedSingleCallback<V, K> extends SingleCallback {

}
