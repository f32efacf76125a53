package com.transsion.xuanniao.account.center.view;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.transsion.xuanniao.account.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The avatar preview shows the original kept on the phone for the avatar's URL (under
 * OriPicture/avatar, named as the URL's last part), and its close button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PortraitPreviewActivityTest {

    @Test
    public void theKeptOriginalIsShownAndCloseClosesThePreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "OriPicture/avatar");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "p.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        PortraitPreviewActivity activity = Robolectric.buildActivity(PortraitPreviewActivity.class,
                new Intent(app, PortraitPreviewActivity.class).putExtra("url", "https://cdn.example.org/a/p.png"))
                .setup().get();

        assertTrue(((ImageView) activity.findViewById(R.id.portrait)).getDrawable() instanceof BitmapDrawable);
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }
}
