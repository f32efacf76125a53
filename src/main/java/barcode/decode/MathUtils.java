package barcode.decode;

import marker.BarcodeMarker;

public final class MathUtils implements BarcodeMarker {

  /**
   * 计算二项式系数 C(m,k)，内部利用对称性并逐步相除以避免溢出。
   *
   * @param m 总数
   * @param k 选取的个数
   * @return C(m,k)
   */
  public static int binomial(int m, int k) {
    int ma;
    // Swaps so that k is the larger of k and m-k and ma the smaller, which means fewer factors to
    // multiply.
    if (m - k > k) {
      ma = k;
      k = m - k;
    } else {
      ma = m - k;
    }
    int r = 1;
    int d = 1;
    // Every division is exact: after t steps r is a product of t consecutive integers divided by
    // t!. Example C(5,2): 5/1=5, then 20/2=10, result 10.
    for (; m > k; m--) {
      r *= m;
      if (d <= ma) {
        r /= d;
        d++;
      }
    }
    for (; d <= ma; d++) {
      r /= d;
    }
    return r;
  }

  /**
   * log base 2 with floor.
   */
  public static int log2Floor(int a) {
    // Returns -1 for 0. The unsigned shift makes any negative input give 31. Example: 8 gives 3.
    int log = -1;
    for (; a != 0; a >>>= 1) {
      log++;
    }
    return log;
  }

  /**
   * 根据给定的计数数组计算组合数。
   *
   * @param info     计数数组
   * @param maxValue 单个元素允许的最大值阈值
   * @param ascending 为 true 时额外扣除部分组合
   * @return 组合总数
   */
  public static int countCombinations(int[] info, int maxValue, boolean ascending) {
    int count = 0;
    int sum = 0;
    for (int element : info) {
      sum += element;
    }
    int len = info.length;
    int visited = 0;
    for (int i = 0; i < len - 1; i++) {
      int mask = 1 << i;
      visited |= mask;
      int j;
      for (j = 1; j < info[i]; j++) {
        int value = sum - j;
        int key = len - i;
        int countSeq = binomial(value - 1, key - 2);
        if (ascending && visited == 0 && value - key + 1 >= key - 1) {
          countSeq -= binomial(value - key, key - 2);
        }
        if (key - 1 > 1) {
          int countRemain = 0;
          for (int k = value - key + 2; k > maxValue; k--) {
            countRemain += binomial(value - k - 1, key - 3);
          }
          countSeq -= (len - i - 1) * countRemain;
        } else if (value > maxValue) {
          countSeq--;
        }
        count += countSeq;
        visited &= ~mask;
      }
      sum -= j;
    }
    return count;
  }

  /**
   * GF(2) 多项式乘法。传入两个字段元素及字段多项式 f（包含最高位）。
   * @param a 乘数
   * @param b 被乘数
   * @param f 多项式
   * @return a*b mod f
   */
  public static int gfMultiply(int a, int b, int f) {
    // Both operands are reduced mod f first. Example with f = 7: gfMultiply(2, 2, 7) returns 3.
    int sum = 0;
    a = polyRemainder(a, f);
    b = polyRemainder(b, f);
    if (b != 0) {
      int val = 1 << log2Floor(f);
      while (a != 0) {
        if ((byte) (a & 0x01) == 1) {
          sum ^= b;
        }
        a = a >>> 1;
        b = b << 1;
        // Once b reaches the top bit of f it is reduced by XOR with f.
        if (b >= val) {
          b ^= f;
        }
      }
    }

    return sum;
  }

  /**
   * 计算多项式 a(x) / b(x) 的余数（GF(2) 上的多项式运算）。
   * @param a 被除式
   * @param b 除式
   * @return a mod b
   */
  public static int polyRemainder(int a, int b) {
    // A zero divisor only prints to stderr and yields 0.
    if (b == 0) {
      System.err.println("Error: to be divided by 0");
      return 0;
    }
    while (log2Floor(a) >= log2Floor(b)) {
      a ^= b << (log2Floor(a) - log2Floor(b));
    }
    return a;
  }
}
