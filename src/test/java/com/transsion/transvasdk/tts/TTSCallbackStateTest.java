package com.transsion.transvasdk.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What of a synthesis session's raw callbacks reaches the listener, and in which order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TTSCallbackStateTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TTSDataThread dataThread = new TTSDataThread(app, TransSpeechSynthesizer.getInstance(app));
    private final TTSCallbackState state = new TTSCallbackState(dataThread);

    private List<Integer> types(int type, int error) {
        ArrayList<TTSCallBackResult> list = state.getCallBackList(new TTSCallBackResult(type, error));
        if (list == null) {
            return null;
        }
        List<Integer> types = new ArrayList<>();
        for (TTSCallBackResult r : list) {
            types.add(r.type);
        }
        return types;
    }

    @Test
    public void nothingBeforeBeginAndAnErrorEndsTheSession() {
        assertTrue(types(102, 0).isEmpty());
        assertEquals(Arrays.asList(0), types(0, 0));
        assertEquals(Arrays.asList(102), types(102, 0));

        assertEquals(Arrays.asList(2, 4, 1), types(2, 36));
        assertNull(types(108, 0));
    }

    @Test
    public void anEndInAStartedSessionStopsItFirst() {
        dataThread.mThreadSessionState = 1;
        types(0, 0);

        assertEquals(Arrays.asList(3, 1), types(1, 0));
        assertNull(types(0, 0));

        state.reset();
        assertEquals(Arrays.asList(0), types(0, 0));
        assertEquals(Arrays.asList(4, 1), types(4, 0));
    }

    @Test
    public void nonStopModeIgnoresNetworkErrorsButNotFatalOnes() {
        dataThread.nonStopMode = true;
        types(0, 0);

        assertTrue(types(2, 36).isEmpty());
        assertEquals(Arrays.asList(2, 4, 1), types(2, 312));
    }
}
