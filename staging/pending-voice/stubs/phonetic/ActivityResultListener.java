// Shrunk name of org.apache.commons.codec.language.DoubleMetaphone (commons-codec:commons-codec):
// hands on to the real encoder with the code length the caller sets.
package phonetic;

import org.apache.commons.codec.language.DoubleMetaphone;

public final class ActivityResultListener {
    public int maxCodeLength = 4;

    public String encode(String value) {
        DoubleMetaphone encoder = new DoubleMetaphone();
        encoder.setMaxCodeLen(maxCodeLength);
        return encoder.encode(value);
    }
}
