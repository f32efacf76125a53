/*
 * Declares the single release call that ReleasableLatch implements.
 */
package queue;

public interface Releasable {

	void release();
}
