package app.ble.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import device.callback.SimpleSuccessCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EnableCommandTest {

    private final List<String> results = new ArrayList<>();

    private final SimpleSuccessCallback callback = new SimpleSuccessCallback() {
        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onFail(int errorCode) {
            results.add("fail " + errorCode);
        }
    };

    @Test
    public void frameCarriesTheSwitchAndAZeroStatusReplySucceeds() {
        EnableCommand command = new EnableCommand(callback, true);

        assertArrayEquals(new byte[]{0x6f, (byte) 0x91, 0x71, 2, 0, 1, 1, (byte) 0x8f}, command.buildData());
        byte[] reply = {0x6f, 0x00, 0x71, 0x02, 0x00, (byte) 0x91, 0x00, (byte) 0x8f};
        assertEquals(DataParseState.DONE, command.parseResponse(reply));
        command.complete();

        assertEquals(List.of("success"), results);
    }

    @Test
    public void nonZeroStatusFailsWithTheSignedStatusByte() {
        EnableCommand command = new EnableCommand(callback, false);
        byte[] reply = {0x6f, 0x00, 0x71, 0x02, 0x00, (byte) 0x91, (byte) 0xFF, (byte) 0x8f};

        assertEquals(DataParseState.DONE, command.parseResponse(reply));
        command.complete();

        assertEquals(List.of("fail -1"), results);
    }

    @Test
    public void replyOfAnotherLengthOrCommandIsAnError() {
        EnableCommand command = new EnableCommand(callback, true);

        assertEquals(DataParseState.ERROR, command.parseResponse(new byte[7]));
        byte[] otherCommand = {0x6f, 0x00, 0x71, 0x02, 0x00, 0x22, 0x00, (byte) 0x8f};
        assertEquals(DataParseState.ERROR, command.parseResponse(otherCommand));
        assertEquals(0, results.size());
    }
}
