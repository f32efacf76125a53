// Stand-in for the SiFli DFU SDK's image path (com.lordanix.siflidfu, not served): one firmware image and its type.
package com.lordanix.siflidfu;

import android.net.Uri;

public class DFUImagePath {
    private final String imagePath;
    private final Uri imageUri;
    private final int imageId;

    public DFUImagePath(String imagePath, Uri imageUri, int imageId) {
        this.imagePath = imagePath;
        this.imageUri = imageUri;
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public int getImageId() {
        return imageId;
    }

    @Override
    public String toString() {
        return "DFUImagePath{" + imagePath + ", " + imageId + "}";
    }
}
