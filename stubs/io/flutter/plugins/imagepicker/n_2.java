// Stand-in for the reply holder of the Flutter plugin image_picker_android (shrunk name), not served and not rebuilt:
// keeps the list that the picker's answer goes into and the channel's reply.
package io.flutter.plugins.imagepicker;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public final class n_2 {
    public final ArrayList<Object> wrapped;
    public final BasicMessageChannel.Reply<Object> reply;

    public n_2(ArrayList<Object> wrapped, BasicMessageChannel.Reply<Object> reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }
}
