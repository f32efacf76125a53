/*
 * Declares one conversion from a t operation into a FlowableSource of the same element type.
 */
package queue;

import com.polidea.rxandroidble3.internal.operations.t;

import rx.FlowableSource;

public interface OperationAdapter {

    <T> FlowableSource<T> adapt(final t<T> operation);
}
