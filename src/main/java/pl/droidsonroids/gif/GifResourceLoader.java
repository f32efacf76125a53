/*
 * Loads a GIF from a raw, drawable or mipmap resource id into an ImageView, either as its image or
 * as its background. It reports success as a boolean. It returns false instead of throwing when
 * the view has no Resources, when the resource type is unsupported, or when loading fails.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class GifResourceLoader {
    public static final List<String> SUPPORTED_RESOURCE_TYPES = Arrays.asList(new String[]{"raw", "drawable", "mipmap"});

    public static boolean applyGifResource(ImageView view, boolean setImage, int id) {
        boolean result = false;
        Resources res = view.getResources();

        if (res != null) {
            try {
                String resourceType = res.getResourceTypeName(id);
                if (!SUPPORTED_RESOURCE_TYPES.contains(resourceType)) {
                    return result;
                }

                GifDrawable drawable = new GifDrawable(res, id);
                // setImage chooses between setting the image drawable and setting the background.
                if (setImage) {
                    view.setImageDrawable(drawable);
                } else {
                    view.setBackground(drawable);
                }
                result = true;
            } catch (IOException exception) {
                result = false;
            } catch (Resources.NotFoundException exception) {
                result = false;
            }
        }
        return result;
    }
}
