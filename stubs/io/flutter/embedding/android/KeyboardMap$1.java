// Stand-in for the Flutter engine's io.flutter.embedding.android.KeyboardMap$1 (the engine is not rebuilt): the
// key-code map the engine fills, a plain HashMap of Long to Long.
package io.flutter.embedding.android;

import java.util.HashMap;

public class KeyboardMap$1 extends HashMap<Long, Long> {
}
