/*
 * Maps codes to genders: 0 gives Male, and every other value, negatives included, gives Female
 * through the default case that falls into case 1.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public enum Gender {

    Male(0),
    Female(1),

    ;

    public static Gender valueOf(int value) {
        switch (value) {
            case 0:
                return Male;
            default:
            case 1:
                return Female;
        }
    }

    private int value;

    Gender(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
