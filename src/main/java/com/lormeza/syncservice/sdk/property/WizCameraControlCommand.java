/*
 * Names camera commands with codes 0 to 4, where 0 is the invalid command, and converts between
 * code and constant through a static table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizCameraControlCommand {
    WIZ_CAMERA_CONTROL_COMMAND_INVALID(0),
    WIZ_OPEN_CAMERA(1),
    WIZ_CLOSE_CAMERA(2),
    WIZ_TAKE_PHOTO(3),
    WIZ_SWITCH_CAMERA(4),
    ;

    private final int value;

    WizCameraControlCommand(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizCameraControlCommand> map = new HashMap<>();

    static {
        for (WizCameraControlCommand item : WizCameraControlCommand.values()) {
            map.put(item.value, item);
        }
    }

    /**
     * Code 0 returns the invalid constant, while codes outside 0 to 4 return null, so an unusable
     * command can show up as either result.
     */
    public static WizCameraControlCommand fromValue(int value) {
        return map.get(value);
    }
}
