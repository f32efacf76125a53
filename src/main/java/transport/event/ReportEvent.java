/*
 * Immutable event that carries a crash report payload, a delivery priority and a code that is
 * always null. Equality and hashing use the ReportEventBase accessors, so an instance can equal
 * any ReportEventBase with the same code, payload and priority.
 */
package transport.event;

import com.google.android.datatransport.Priority;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import annotation.Nullable;

/** Describes an event. */
public final class ReportEvent<T> extends ReportEventBase<T> {
    /**
     * Always null here; getCode, equals, hashCode and toString each handle the null case.
     */
    public final Integer code = null;
    public final T payload;
    public final Priority priority;

    public ReportEvent(CrashlyticsReport payload, Priority priority) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            // Unchecked cast: getPayload returns this same report object typed as T.
            this.payload = (T) payload;
            if (priority == null) {
                throw new NullPointerException("Null priority");
            } else {
                this.priority = priority;
            }
        }
    }

    @Override
    @Nullable
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final T getPayload() {
        return this.payload;
    }

    @Override
    public final Priority getPriority() {
        return this.priority;
    }

    @Override
    public final boolean equals(Object target) {
        if (target == this) {
            return true;
        }
        if (target instanceof ReportEventBase) {
            ReportEventBase<?> other = (ReportEventBase<?>) target;
            // The null-safe comparison matters because this.code is null while another
            // ReportEventBase may return a non-null code.
            boolean sameCode = this.code == null ? other.getCode() == null : this.code.equals(other.getCode());
            return sameCode && this.payload.equals(other.getPayload()) && this.priority.equals(other.getPriority());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With a null code this starts at 0 ^ 1000003 = 1000003. The payload hash and then the
        // priority hash are each mixed in by multiplying by 1000003 and XOR-ing.
        int h = (this.code == null ? 0 : this.code.hashCode()) ^ 1000003;
        h = h * 1000003 ^ this.payload.hashCode();
        return h * 1000003 ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
