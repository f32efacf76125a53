/*
 * Plain view binding for a video preview item. It holds an avatar, a play icon, a cover image, a
 * TextureView for video and a name label under a RelativeLayout root, with no data binding or
 * rebinding.
 */
package app.device.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.transsion.module.device.view.widget.RoundImageView;

public final class VideoPreviewItemBinding implements ViewBinding {


    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextureView textureVideo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final RelativeLayout root;

    /**
     * Stores the views exactly as passed; nothing is looked up or checked here.
     */
    public VideoPreviewItemBinding(@NonNull RelativeLayout root, @NonNull RoundImageView ivAvatar, @NonNull ImageView ivPlay, @NonNull ImageView ivCover, @NonNull TextureView textureVideo, @NonNull TextView tvName) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.ivPlay = ivPlay;
        this.ivCover = ivCover;
        this.textureVideo = textureVideo;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the RelativeLayout root, typed as View to satisfy ViewBinding.
        return root;
    }

}
