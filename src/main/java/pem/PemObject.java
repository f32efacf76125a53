/*
 * Holds raw content bytes for PemWriter. Its header list is always the empty unmodifiable list, so
 * no header lines come from it.
 */
package pem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PemObject implements PemItem {

    public static final List<SentinelKey> EMPTY_HEADERS =
            Collections.unmodifiableList(new ArrayList<SentinelKey>());

    public final byte[] content;
    public final List<SentinelKey> headers = Collections.unmodifiableList(EMPTY_HEADERS);

    public PemObject(byte[] content) {
        this.content = content;
    }
}
