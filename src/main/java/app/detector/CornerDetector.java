/*
 * Locates the four corners of a region of set pixels in a BitMatrix. The constructor places a
 * small square, 10 pixels wide by default and centred in the image, and throws if it does not fit.
 * findCorners pushes each side of that box outward until every side lies on a line with no set
 * pixels. From each corner it then walks ever longer diagonals inward with findEdgePoint to find
 * the first set pixel. The points come back ordered top-left, bottom-left, top-right,
 * bottom-right, each shifted one pixel; every failure is a NotFoundException.
 */
package app.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import math.MathUtil;
import matrix.BitMatrix;

public final class CornerDetector {
    public final BitMatrix image;
    public final int height;
    public final int width;
    /**
     * Inclusive bounds of the starting square; findCorners works on copies and never changes these
     * fields.
     */
    public final int right;
    public final int left;
    public final int top;
    public final int bottom;

    public CornerDetector(BitMatrix bitMatrix) throws NotFoundException {
        // For a 100 x 80 image this gives x 50, y 40 and bounds left 45, right 55, top 35, bottom
        // 45.
        this(bitMatrix, 10, bitMatrix.width / 2, bitMatrix.height / 2);
    }

    public CornerDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        this.height = image.height;
        this.width = image.width;
        int initHalf = initSize / 2;
        this.left = x - initHalf;
        this.right = x + initHalf;
        this.top = y - initHalf;
        this.bottom = y + initHalf;
        // Bottom and right are compared with >= because they are used directly as pixel indices.
        if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Both from and to are inclusive: the scan runs along row fixed when horizontal is true,
     * otherwise down column fixed.
     */
    public final boolean containsBlack(int from, int to, int fixed, boolean horizontal) {
        if (horizontal) {
            for (int x = from; x <= to; x++) {
                if (this.image.get(x, fixed)) {
                    return true;
                }
            }
            return false;
        }
        for (int y = from; y <= to; y++) {
            if (this.image.get(fixed, y)) {
                return true;
            }
        }
        return false;
    }

    public final ResultPoint[] findCorners() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean foundOnRight = false;
        boolean foundOnBottom = false;
        boolean foundOnLeft = false;
        boolean foundOnTop = false;
        boolean foundOnBorder = true;
        boolean sizeExceeded = false;
        // grow the rectangle until none of its borders touches a black pixel
        while (foundOnBorder) {
            // Any side advancing over a set line sets this again and forces another full pass,
            // because a longer side may now touch set pixels on the others.
            foundOnBorder = false;

            boolean moved = true;
            // Each side first steps over empty lines until it meets a set pixel, then keeps
            // stepping while its line has set pixels. The found flags persist across passes, so
            // later passes move a side only when set pixels lie on it.
            while ((moved || !foundOnRight) && right < this.width) {
                moved = containsBlack(top, bottom, right, false);
                if (moved) {
                    right++;
                    foundOnRight = true;
                    foundOnBorder = true;
                } else if (!foundOnRight) {
                    right++;
                }
            }
            // A side that reaches the image edge, whether it never met a set pixel or the region
            // runs to the border, ends the search with failure.
            if (right >= this.width) {
                sizeExceeded = true;
                break;
            }

            moved = true;
            while ((moved || !foundOnBottom) && bottom < this.height) {
                moved = containsBlack(left, right, bottom, true);
                if (moved) {
                    bottom++;
                    foundOnBottom = true;
                    foundOnBorder = true;
                } else if (!foundOnBottom) {
                    bottom++;
                }
            }
            if (bottom >= this.height) {
                sizeExceeded = true;
                break;
            }

            moved = true;
            while ((moved || !foundOnLeft) && left >= 0) {
                moved = containsBlack(top, bottom, left, false);
                if (moved) {
                    left--;
                    foundOnLeft = true;
                    foundOnBorder = true;
                } else if (!foundOnLeft) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            moved = true;
            while ((moved || !foundOnTop) && top >= 0) {
                moved = containsBlack(left, right, top, true);
                if (moved) {
                    top--;
                    foundOnBorder = true;
                    foundOnTop = true;
                } else if (!foundOnTop) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }
        if (sizeExceeded) {
            throw NotFoundException.getNotFoundInstance();
        }
        // All four corner searches use the box width as their limit, so at most diff - 1 diagonals
        // are tried per corner.
        int diff = right - left;
        ResultPoint bottomLeft = null;
        for (int i = 1; bottomLeft == null && i < diff; i++) {
            // Diagonal i runs from i pixels above the bottom-left corner on the left edge to i
            // pixels along the bottom edge; growing i sweeps inward, so the first hit is the set
            // pixel the sweep reaches first from that corner.
            bottomLeft = findEdgePoint(left, bottom - i, left + i, bottom);
        }
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint topLeft = null;
        for (int i = 1; topLeft == null && i < diff; i++) {
            topLeft = findEdgePoint(left, top + i, left + i, top);
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint topRight = null;
        for (int i = 1; topRight == null && i < diff; i++) {
            topRight = findEdgePoint(right, top + i, right - i, top);
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint bottomRight = null;
        for (int i = 1; bottomRight == null && i < diff; i++) {
            bottomRight = findEdgePoint(right, bottom - i, right - i, bottom);
        }
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        float bottomRightX = bottomRight.getX();
        float bottomLeftX = bottomLeft.getX();
        float topRightX = topRight.getX();
        float topLeftX = topLeft.getX();
        float bottomRightY = bottomRight.getY();
        float bottomLeftY = bottomLeft.getY();
        float topRightY = topRight.getY();
        float topLeftY = topLeft.getY();
        // move each corner one pixel towards the centre of the rectangle
        if (bottomRightX < this.width / 2.0f) {
            return new ResultPoint[]{
                    new ResultPoint(topLeftX - 1.0f, topLeftY + 1.0f),
                    new ResultPoint(bottomLeftX + 1.0f, bottomLeftY + 1.0f),
                    new ResultPoint(topRightX - 1.0f, topRightY - 1.0f),
                    new ResultPoint(bottomRightX + 1.0f, bottomRightY - 1.0f)};
        }
        return new ResultPoint[]{
                new ResultPoint(topLeftX + 1.0f, topLeftY + 1.0f),
                new ResultPoint(bottomLeftX + 1.0f, bottomLeftY - 1.0f),
                new ResultPoint(topRightX - 1.0f, topRightY + 1.0f),
                new ResultPoint(bottomRightX - 1.0f, bottomRightY - 1.0f)};
    }

    /**
     * Returns the first set pixel found stepping from the start point towards the end, or null.
     * Range is the segment length rounded by MathUtil.round. The end point itself is never
     * sampled, and with range 0 nothing is sampled. Example: from (0, 3) to (3, 0) the length is
     * sqrt(18), about 4.24; with range 4 each step is 0.75 in x and -0.75 in y.
     */
    public final ResultPoint findEdgePoint(float startX, float startY, float endX, float endY) {
        double dx = (double) (startX - endX);
        double dy = (double) (startY - endY);
        int range = MathUtil.round((float) Math.sqrt((dy * dy) + (dx * dx)));
        float stepX = (endX - startX) / range;
        float stepY = (endY - startY) / range;
        for (int i = 0; i < range; i++) {
            int x = MathUtil.round((stepX * i) + startX);
            int y = MathUtil.round((stepY * i) + startY);
            if (this.image.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        return null;
    }
}
