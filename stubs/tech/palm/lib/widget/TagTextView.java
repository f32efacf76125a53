// Stand-in for the tag text view of the phone maker's widget library (not served): a TextView that
// shows its text followed by small tags, each in the tag size and colour, placed after the text.
package tech.palm.lib.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

public class TagTextView extends TextView {
    private int tagsIndex;
    private int tagTextSize = 10;
    private int tagTextColor;
    private int tagsBackground;

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagsIndex(int index) {
        tagsIndex = index;
    }

    public void setTagTextSize(int sizeSp) {
        tagTextSize = sizeSp;
    }

    public void setTagTextColor(int color) {
        tagTextColor = color;
    }

    public void setTagsBackgroundStyle(int drawableRes) {
        tagsBackground = drawableRes;
    }

    /** Shows the text, then each tag (tagsIndex 1: after the text). */
    public void setTextWithTags(String text, List<String> tags) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text == null ? "" : text);
        for (String tag : tags) {
            int start = sb.length();
            sb.append(tag);
            sb.setSpan(new AbsoluteSizeSpan(tagTextSize, true), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(tagTextColor), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(sb);
    }
}
