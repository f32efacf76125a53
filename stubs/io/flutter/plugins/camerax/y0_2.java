// Stand-in for a shrunk class of the Flutter plugin camera_android_camerax (io.flutter.plugins.camerax.y0_2, not
// served and not rebuilt): the result of an asynchronous host API call, replied on its channel as the generated
// code replies it (the value at index 0, or the wrapped failure).
package io.flutter.plugins.camerax;

import io.flutter.plugin.common.BasicMessageChannel;
import java.util.ArrayList;

public final class y0_2 implements r0_2 {
    private final ArrayList<Object> list;
    private final BasicMessageChannel.Reply<Object> channelReply;

    @SuppressWarnings("unchecked")
    public y0_2(ArrayList list, BasicMessageChannel.Reply channelReply) {
        this.list = list;
        this.channelReply = channelReply;
    }

    @Override
    public void reply(Object reply) {
        list.add(0, reply);
        channelReply.reply(list);
    }

    public void error(Throwable error) {
        channelReply.reply(GeneratedCameraXLibrary.a(error));
    }
}
