/*
 * Holds a user's gender, age, height and weight as plain public fields with no range checks, and
 * prints them in that order.
 */
package device.model;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Gender;

public final class UserInfo
{
    public Gender gender;
    public int age;
    public int height;
    public int weight;

    public UserInfo() {
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("UserInfo{gender=").append(gender).append(", age=").append(age).append(", height=").append(height).append(", weight=").append(weight).append('}').toString();
    }
}
