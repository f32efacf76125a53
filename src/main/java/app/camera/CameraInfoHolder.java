/*
 * Wraps a camera info implementation and recovers that wrapper from a public CameraInfo.
 */
package app.camera;

import androidx.annotation.RestrictTo;
import androidx.camera.camera2.internal.k2_2;
import androidx.camera.camera2.internal.t0_2;
import androidx.camera.core.impl.z_2;

import util.CheckUtils;

import cameracore.CameraInfo;

import annotation.NonNull;
import annotation.Nullable;

@ExperimentalApi
public final class CameraInfoHolder {

    @Nullable
    public final t0_2 cameraInfoImpl;

    @RestrictTo
    public CameraInfoHolder(@NonNull t0_2 cameraInfoImpl) {
        this.cameraInfoImpl = cameraInfoImpl;
    }

    @NonNull
    public static CameraInfoHolder from(@NonNull CameraInfo cameraInfo) {
        // For a k2_2 instance, from returns null without unwrapping anything.
        if (cameraInfo instanceof k2_2) {
            k2_2 otherInfo = (k2_2) cameraInfo;
            otherInfo.getClass();
            return null;
        }
        // Any other CameraInfo is cast to z_2 and unwrapped with a(). CheckUtils.checkState then
        // checks that the result is a t0_2 before the cast, and that object's c field is returned
        // as the holder.
        z_2 implementation = ((z_2) cameraInfo).a();
        CheckUtils.checkState(implementation instanceof t0_2, "CameraInfo doesn't contain Camera2 implementation.");
        return ((t0_2) implementation).c;
    }
}
