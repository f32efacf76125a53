package com.transsion.hubsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Display;

import com.transsion.healthlife.view.WelcomeActivity;
import com.transsion.hubsdk.api.content.pm.TranPackageManager;
import com.transsion.hubsdk.api.hardware.display.TranDisplayManager;
import com.transsion.hubsdk.common.exception.TranThubIncompatibleException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** App hands the hub SDK its context; on a phone without the maker's core the wrappers answer through Android's own API. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TranHubSdkManagerTest {

    @Test
    public void withoutTheMakersCoreTheWrappersTakeTheAospBackend() {
        Application app = RuntimeEnvironment.getApplication();
        // as App.onCreate does
        TranHubSdkManager.getInstance().init(app);

        TranPackageManager packages = new TranPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = packages.queryIntentActivitiesAsUser(launcher, 0, 0);
        assertEquals(WelcomeActivity.class.getName(), found.get(0).activityInfo.name);
        assertEquals(0, packages.getAllHiddenApps().length);
        assertThrows(IllegalArgumentException.class, () -> packages.queryIntentActivitiesAsUser(launcher, 0, -1));

        TranDisplayManager display = new TranDisplayManager();
        assertEquals(Display.INVALID_DISPLAY, display.getSecondaryDisplayId());
        assertThrows(TranThubIncompatibleException.class, display::isTentMode);
    }
}
