/*
 * Abstract read-only view of an event: an optional numeric code, a payload and a priority.
 */
package transport.event;

import com.google.android.datatransport.Priority;

import value.ValueTypeMarker;
import annotation.Nullable;

/** Describes an event. */
@ValueTypeMarker
public abstract class ReportEventBase<T> {
    @Nullable
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();
}
