// Stand-in for com.jieli.bmp_convert.OnConvertListener of the JieLi image converter (not available here): a
// conversion's start and end.
package com.jieli.bmp_convert;

public interface OnConvertListener {
    void onStart(String path);

    void onStop(boolean result, String output);
}
