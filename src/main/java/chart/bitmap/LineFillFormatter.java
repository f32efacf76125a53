package chart.bitmap;

import android.graphics.Bitmap;

import java.util.ArrayList;

import color.ColorConverter;

import data.LineData;
import dataset.LineDataSet;
import formatter.FillFormatter;
import provider.LineDataProvider;

/**
 * Gives the y value a line fill extends to, and run-length encodes bitmaps as RGB565.
 */
public final class LineFillFormatter implements FillFormatter {
    @Override
    public float getFillPosition(LineDataSet iLineDataSet, LineDataProvider dataProvider) {
        float fillMax;
        float fillMin;

        float dataMax = dataProvider.getYChartMax();
        float dataMin = dataProvider.getYChartMin();
        LineData lineData = dataProvider.getLineData();

        // a data set spanning zero is filled to zero
        if (iLineDataSet.getYMax() > 0f && iLineDataSet.getYMin() < 0f) {
            fillMin = 0f;
        } else {
            // if all data is non-positive, fill up to the chart maximum
            if (lineData.yMax > 0)
                fillMax = 0f;
            else
                fillMax = dataMax;

            // if all data is non-negative, fill down to the chart minimum
            float lowerBound;
            if (lineData.yMin < 0)
                lowerBound = 0f;
            else
                lowerBound = dataMin;

            // pick the bound depending on the sign of the data set's minimum
            if (iLineDataSet.getYMin() >= 0)
                fillMin = lowerBound;
            else
                fillMin = fillMax;
        }

        // Example: a set spanning -2..5 gives 0; a set 2..5 with all data non-negative gives the
        // chart minimum; a set -3..-1 with all data non-positive gives the chart maximum.
        return fillMin;
    }

    /**
     * Without compressLength only the raw pixel list is filled, and both run lists stay empty.
     */
    public static EncodedBitmap encodeRuns(Bitmap bmp, boolean compressLength) {
        final int height = bmp.getHeight();
        final int width = bmp.getWidth();

        ArrayList<Integer> pixels = new ArrayList<>();
        ArrayList<Integer> redList = new ArrayList<>();
        ArrayList<Integer> runLengthList = new ArrayList<>();

        int currentLen = 0;
        int last_rgb565 = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final int rgb = bmp.getPixel(x, y);
                final int rgb565 = ColorConverter.toRgb565(rgb);
                pixels.add(rgb565);

                // The first pixel only opens a run because there is nothing earlier to compare
                // with, so the -1 start value is never stored.
                if (x == 0 && y == 0) {
                    currentLen++;
                } else if (compressLength) {
                    // close the current run on a color change or when its length reaches 255
                    if (rgb565 != last_rgb565 || currentLen == 0xFF) {
                        redList.add(last_rgb565);
                        runLengthList.add(currentLen);
                        currentLen = 0;
                    }

                    currentLen++;

                    // last pixel: add the remaining run
                    if (y == height - 1 && x == width - 1) {
                        redList.add(rgb565);
                        runLengthList.add(currentLen);
                    }
                }
                last_rgb565 = rgb565;
            }
        }

        EncodedBitmap ret = new EncodedBitmap(redList, runLengthList, pixels);
        ret.height = height;
        ret.width = width;
        return ret;
    }
}
