package com.transsion.transvasdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransVAConfigTest {
    @Test
    public void copyKeepsTheEndTimeout() {
        TransVAConfig copy = new TransVAConfig();
        copy.setConfig(new TransVAConfig());
        assertEquals(7000, copy.getVADEndTimeout());

        TransVAConfig again = new TransVAConfig();
        again.setConfig(copy);
        assertEquals(7000, again.getVADEndTimeout());
    }
}
