/*
 * Immutable pair of ints whose equality requires both fields to match.
 */
package barcode.decode;

import format.StringFormatter;

/**
 * 简单的二元整数值对象。
 */
public class IntPair {

  public final int row;
  public final int col;

  public IntPair(int row, int col) {
    this.row = row;
    this.col = col;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof IntPair)) {
      return false;
    }
    IntPair other = (IntPair) o;
    return this.row == other.row && this.col == other.col;
  }

  @Override
  public final int hashCode() {
    // XOR keeps the hashes of equal pairs equal, but swapped pairs collide: (1,2) and (2,1) both
    // hash to 3.
    return this.row ^ this.col;
  }

  @Override
  public final String toString() {
    return StringFormatter.appendValueAndChar(new StringBuilder().append(row).append("("), col, ')');
  }

}
