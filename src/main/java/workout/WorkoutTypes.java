package workout;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;

/**
 * Checks a workout type read from the watch and gives its code for the local store.
 */
public final class WorkoutTypes {
    private WorkoutTypes() {
    }

    public static void check(WorkoutType type) {
        if (type == null) {
            throw new NullPointerException("workout type");
        }
    }

    public static int toValue(WorkoutType type) {
        return type.getValue();
    }
}
