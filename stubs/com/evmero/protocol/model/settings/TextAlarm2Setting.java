// Stand-in for com.evmero.protocol.model.settings.TextAlarm2Setting of the watch vendor SDK (not available here):
// an alarm with a text, as stored on the watch.
package com.evmero.protocol.model.settings;

public class TextAlarm2Setting extends Alarm2Setting {
    public TextAlarm2Setting() {
    }
}
