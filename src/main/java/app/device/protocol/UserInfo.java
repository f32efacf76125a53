/*
 * Immutable user profile: a gender byte plus age, height and weight ints, with equals and hashCode
 * covering all four fields.
 */
package app.device.protocol;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class UserInfo {
    public final int age;
    public final byte genderType;
    public final int height;
    public final int weight;

    /**
     * Values are stored without range checks.
     */
    public UserInfo(byte genderType, int age, int height, int weight) {
        this.genderType = genderType;
        this.age = age;
        this.height = height;
        this.weight = weight;
    }

    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserInfo)) {
            return false;
        }
        UserInfo userInfo = (UserInfo) other;
        // The first field that differs returns false.
        if (this.genderType != userInfo.genderType) {
            return false;
        }
        if (this.age != userInfo.age) {
            return false;
        }
        if (this.height != userInfo.height) {
            return false;
        }
        return this.weight == userInfo.weight;
    }

    @Override
    public int hashCode() {
        // Gender 1, age 30, height 170 and weight 60 fold to 61, then 2061, then 63951.
        return (((((Byte.hashCode(this.genderType) * 31) + Integer.hashCode(this.age)) * 31) + Integer.hashCode(this.height)) * 31) + Integer.hashCode(this.weight);
    }

    @Override
    @NonNull2
    public String toString() {
        return "UserInfo(genderType=" + this.genderType + ", age=" + this.age + ", height=" + this.height + ", weight=" + this.weight + ")";
    }
}
