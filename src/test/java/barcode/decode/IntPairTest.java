package barcode.decode;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IntPairTest {

    @Test
    public void toStringWritesRowThenColumnInParentheses() {
        assertEquals("3(17)", new IntPair(3, 17).toString());
    }
}
