// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Language of the watch vendor SDK (not
// available here): a language the watch shows, by its code.
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class Language {
    private final String code;

    public Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return code;
    }
}
