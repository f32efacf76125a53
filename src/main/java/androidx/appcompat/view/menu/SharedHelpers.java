package androidx.appcompat.view.menu;

import com.google.protobuf.Descriptors;

import java.util.List;

/**
 * Small helpers that several classes share.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** The element {@code fromEnd} places before the end: 1 gives the last one. */
    public static Object elementFromEnd(List<?> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /** Resolves the features of a generated proto file once all its descriptors are built. */
    public static void resolveAllFeatures(Descriptors.FileDescriptor descriptor) {
        descriptor.resolveAllFeaturesImmutable();
    }
}
