/*
 * Holds a pattern's run lengths and the two end points of its span on one row. Equality and
 * hashing use key alone, so groups that share a key are interchangeable in hash sets.
 */
package barcode.decode;

import com.google.zxing.ResultPoint;

/**
 * 条形图案分组。
 */
public final class PatternGroup {
  public final int key; // 标识 key（用于哈希与比较）
  public final int[] lengths; // 组内条形宽度序列
  public final ResultPoint[] points; // 同一行上的两个端点

  public PatternGroup(int key, int first, int second, int rowNum, int[] lengths) {
    this.key = key;
    // The array is stored as given, not copied.
    this.lengths = lengths;
    this.points = new ResultPoint[] {
        new ResultPoint(first, rowNum), new ResultPoint(second, rowNum) // 构造两个点表示跨度
    };
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof PatternGroup)) {
      return false;
    }
    PatternGroup other = (PatternGroup) o;
    return this.key == other.key;
  }

  @Override
  public final int hashCode() {
    return this.key;
  }

}
