/*
 * Orders objects in one of three modes chosen by the kind given at construction; each mode casts
 * both arguments to the type it expects, so passing other types throws ClassCastException.
 */
package app.files;

import items.OrderedItem;

import com.caltenex.image.ImageFile;

import java.io.File;
import java.util.Comparator;

/**
 * kind 0: non-GIF images first, then GIF images, larger data first within each;
 * kind 1: ascending order value;
 * otherwise: files by ascending modification time.
 */
public final class ResourceComparator
implements Comparator {
    public final int kind;

    public ResourceComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o2) {
        switch (this.kind) {
            default: {
                File first = (File) o;
                File second = (File) o2;
                if (first.lastModified() < second.lastModified()) {
                    return -1;
                }
                if (first.lastModified() == second.lastModified()) {
                    return 0;
                }
                return 1;
            }
            case 1: {
                return Integer.compare(((OrderedItem)o).order, ((OrderedItem)o2).order);
            }
            // Kind 0 leaves the switch here and falls through to the image comparison below.
            case 0: 
        }
        ImageFile firstImage = (ImageFile)o;
        ImageFile secondImage = (ImageFile)o2;
        // Negating the comparison puts larger data first: lengths 100 and 200 compare as -1, which
        // is flipped to 1, so the 200-byte image sorts ahead.
        if (firstImage.getFormat().equals("gif") && secondImage.getFormat().equals("gif")) return Integer.compare(firstImage.getData().length, secondImage.getData().length) * -1;
        if (firstImage.getFormat().equals("gif")) {
            return 1;
        }
        // At this point the first image is not GIF; if the second one is GIF, the first sorts
        // ahead with -1.
        if (!secondImage.getFormat().equals("gif")) return Integer.compare(firstImage.getData().length, secondImage.getData().length) * -1;
        return -1;
    }
}
