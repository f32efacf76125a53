/*
 * Shows a user's portrait full screen from the "url" extra. It prefers a local copy in the storage
 * directory's OriPicture/avatar folder, named after the URL's last path segment, and otherwise
 * loads the URL with Glide; tapping close finishes the activity.
 */
package com.transsion.xuanniao.account.center.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import base.BaseActivity;
import presenter.PictureStorage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.transsion.xuanniao.account.R;

public class PortraitPreviewActivity
        extends BaseActivity
{

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_portrait_preview);
        String url = getIntent().getStringExtra("url");
        ImageView portraitView = findViewById(R.id.portrait);
        Bitmap bitmap = null;
        if (getFilesDir() != null) {
            if (!TextUtils.isEmpty(url) && getFilesDir() != null) {
                // The segment keeps its leading slash, e.g. "p/a.jpg" gives "/a.jpg".
                String filename = url.substring(url.lastIndexOf("/"));
                String absoultFileName = PictureStorage.getStorageDir(this).getAbsolutePath()
                        + "/OriPicture/avatar/"+filename;
                try {
                    // decodeFile returns null for a missing or undecodable file, which sends
                    // control to the Glide fallback below.
                    bitmap = BitmapFactory.decodeFile(absoultFileName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bitmap != null) {
                portraitView.setImageBitmap(bitmap);
            } else {
                Glide.with(getApplicationContext()).load(url).apply(createRequestOptions()).into(portraitView);
            }
        } else {
            Glide.with(getApplicationContext()).load(url).apply(createRequestOptions()).into(portraitView);
        }

        findViewById(R.id.close).setOnClickListener(v -> finish());
    }


    /**
     * Login state changes need no handling on this screen.
     */
    @Override
    public final void onLoginStateChanged(boolean isLogin) {
    }

    /**
     * The default portrait is shown while loading, on failure, and when the URL is null.
     */
    public final RequestOptions createRequestOptions() {
        return new RequestOptions()
            .placeholder(R.drawable.xn_portrait_default)
            .error(R.drawable.xn_portrait_default)
            .fallback(R.drawable.xn_portrait_default);
    }
}
