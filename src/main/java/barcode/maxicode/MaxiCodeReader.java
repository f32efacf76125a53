/*
 * Reads a MaxiCode symbol by finding the bounding box of all black pixels and sampling it as a
 * 33-row by 30-column grid, with odd rows shifted half a cell. The sampled modules are unpacked
 * through BitPositionTable into 144 six-bit codewords. The leading block is corrected first,
 * because the low four bits of codeword 0 give the mode. The mode then decides how the rest is
 * corrected, how many codewords become data, and how the q2_2 helpers build the text.
 */
package barcode.maxicode;

import com.google.android.gms.internal.clearcut.q2_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import common.BitMatrix;
import decoder.BitPositionTable;
import decoder.ReedSolomonDecoder;

public final class MaxiCodeReader implements Reader {

    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    public final ReedSolomonDecoder decoder = new ReedSolomonDecoder();

    @Override
    public final Result decode(BinaryBitmap bitImage) throws NotFoundException, ChecksumException, FormatException {
        // Passes null hints; the two-argument form does all the work.
        return decode(bitImage, null);
    }

    @Override
    public final Result decode(BinaryBitmap image,
                            Map<DecodeHintType,?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        int[] enclosingRectangle;
        int y;
        int x;
        int shift;
        BitMatrix matrix = image.getBlackMatrix();
        // Bounding-box search: left and top start at the width and height, and right and bottom
        // start at -1, so any black pixel narrows them.
        int left3 = matrix.width;
        int top3 = matrix.height;
        int right2 = -1;
        int bottom2 = -1;
        int top = top3;
        int left4 = left3;
        for (y = 0; y < top3; y++) {
            x = 0;
            while (true) {
                // Rows are stored as rowSize 32-bit words, so x walks words, not pixels.
                int i2 = matrix.rowSize;
                if (x >= i2) {
                    break;
                }
                int bits2 = matrix.bits[(i2 * y) + x];
                if (bits2 != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom2) {
                        bottom2 = y;
                    }
                    // Word x covers columns 32x to 32x+31, and its lowest set bit is the leftmost
                    // black pixel; for example, word 1 holding only bit 4 gives column 36.
                    int startBit = x << 5;
                    if (startBit < left4) {
                        int bit2 = 0;
                        while ((bits2 << (31 - bit2)) == 0) {
                            bit2++;
                        }
                        int x4 = bit2 + startBit;
                        if (x4 < left4) {
                            left4 = x4;
                        }
                    }
                    // The highest set bit is searched only when this word could move the right
                    // edge.
                    int endBit = startBit + 31;
                    if (endBit > right2) {
                        int bit3 = 31;
                        while ((bits2 >>> bit3) == 0) {
                            bit3--;
                        }
                        int x5 = startBit + bit3;
                        if (x5 > right2) {
                            right2 = x5;
                        }
                    }
                }
                x++;
            }
        }
        // With no black pixel, right2 stays -1, which is below left, so NotFoundException is
        // thrown.
        if (right2 < left4 || bottom2 < top) {
            enclosingRectangle = null;
        } else {
            enclosingRectangle = new int[]{left4, top, right2 - left4 + 1, bottom2 - top + 1};
        }
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int leftStart = enclosingRectangle[0];
        int top4 = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];
        int right3 = width;
        int top5 = top4;
        int left5 = leftStart;
        int bottom3 = height;
        // (30+31)/32 is 1, so each sampled row fits in one int, one bit per column.
        int bitsOffset = (30 + 31) / 32;
        int[] bits3 = new int[bitsOffset * 33];
        int y3 = 0;
        while (y3 < 33) {
            // Reads each cell's center, at row top + (y3*h + h/2)/33 and column (x6*w + w/2)/30,
            // plus half a cell on odd rows; with w=60 and h=66, row 1 reads image row top+3 at
            // column left+2, where even rows read left+1.
            int y4 = (((y3 * bottom3) + (bottom3 / 2)) / 33) + top5;
            int x6 = 0;
            while (x6 < 30) {
                int x7 = (((x6 * right3) + (right3 / 2)) + (((y3 & 1) * right3) / 2)) / 30;
                if (matrix.get(left5 + x7, y4)) {
                    int offset = (x6 / 32) + (y3 * bitsOffset);
                    bits3[offset] = bits3[offset] | (1 << (x6 & 31));
                }
                x6++;
            }
            y3++;
        }
        ReedSolomonDecoder rsDecoder = this.decoder;
        rsDecoder.getClass();
        byte[] codewords = new byte[144];
        for (int y5 = 0; y5 < 33; y5++) {
            // Negative entries are skipped; bit b sets position 5 - b%6 of codeword b/6, most
            // significant first, so b=13 sets 0x10 in codeword 2.
            int[] table = BitPositionTable.table[y5];
            for (int x8 = 0; x8 < 30; x8++) {
                int bit4 = table[x8];
                if (bit4 >= 0) {
                    boolean isSet = ((bits3[(x8 / 32) + (y5 * bitsOffset)] >>> (x8 & 31)) & 1) != 0;
                    if (isSet) {
                        int i3 = bit4 / 6;
                        codewords[i3] = (byte) (codewords[i3] | (1 << (5 - (bit4 % 6))));
                    }
                }
            }
        }
        // The mode is read only after this correction, so it comes from corrected data.
        rsDecoder.correct(codewords, 0, 10, 10, 0);
        int mode = codewords[0] & 15;
        int codewordsSize;
        // Modes 2 to 4 keep 94 data codewords and mode 5 keeps 78; any other mode throws
        // FormatException.
        switch (mode) {
            case 2:
            case 3:
            case 4:
                codewordsSize = 94;
                rsDecoder.correct(codewords, 20, 84, 40, 1);
                rsDecoder.correct(codewords, 20, 84, 40, 2);
                break;
            case 5:
                codewordsSize = 78;
                rsDecoder.correct(codewords, 20, 68, 56, 1);
                rsDecoder.correct(codewords, 20, 68, 56, 2);
                break;
            default:
                throw FormatException.getFormatInstance();
        }
        // Data is codewords 0 to 9 followed by codewords from 20 on, so mode 5 copies codewords 20
        // to 87 into datawords 10 to 77.
        byte[] datawords = new byte[codewordsSize];
        System.arraycopy(codewords, 0, datawords, 0, 10);
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);
        StringBuilder result2 = new StringBuilder(144);
        switch (mode) {
            case 2:
            case 3:
                String postcode;
                if (mode == 2) {
                    // The numeric postcode is zero-padded to the width q2_2.a yields for the
                    // second array; that width slices a ten-character pattern, so a value above 10
                    // makes substring throw.
                    int postcodeValue = q2_2.a(datawords, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
                    postcode = new DecimalFormat("0000000000".substring(0, q2_2.a(datawords, new byte[]{39, 40, 41, 42, 31, 32}))).format(postcodeValue);
                } else {
                    char[] postcode2 = new char[6];
                    postcode2[0] = q2_2.c[0].charAt(q2_2.a(datawords, new byte[]{39, 40, 41, 42, 31, 32}));
                    postcode2[1] = q2_2.c[0].charAt(q2_2.a(datawords, new byte[]{33, 34, 35, 36, 25, 26}));
                    postcode2[2] = q2_2.c[0].charAt(q2_2.a(datawords, new byte[]{27, 28, 29, 30, 19, 20}));
                    postcode2[3] = q2_2.c[0].charAt(q2_2.a(datawords, new byte[]{21, 22, 23, 24, 13, 14}));
                    postcode2[4] = q2_2.c[0].charAt(q2_2.a(datawords, new byte[]{15, 16, 17, 18, 7, 8}));
                    postcode2[5] = q2_2.c[0].charAt(q2_2.a(datawords, new byte[]{9, 10, 11, 12, 1, 2}));
                    postcode = String.valueOf(postcode2);
                }
                // Country and service are padded to three digits, so 5 becomes 005.
                NumberFormat threeDigits = new DecimalFormat("000");
                String country = threeDigits.format(q2_2.a(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
                String service = threeDigits.format(q2_2.a(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
                result2.append(q2_2.b(10, 84, datawords));
                StringBuffer header;
                // With this prefix the header is inserted at offset 9, otherwise at the front;
                // each of its fields ends with character 29.
                if (result2.toString().startsWith("[)>\u001e01\u001d")) {
                    header = new StringBuffer();
                    header.append(postcode);
                    header.append((char) 29);
                    header.append(country);
                    header.append((char) 29);
                    header.append(service);
                    header.append((char) 29);
                    shift = 9;
                } else {
                    header = new StringBuffer();
                    header.append(postcode);
                    header.append((char) 29);
                    header.append(country);
                    header.append((char) 29);
                    header.append(service);
                    header.append((char) 29);
                    shift = 0;
                }
                result2.insert(shift, header.toString());
                break;
            case 4:
                // Modes 4 and 5 get no header.
                result2.append(q2_2.b(1, 93, datawords));
                break;
            case 5:
                result2.append(q2_2.b(1, 77, datawords));
                break;
        }
        Result result3 = new Result(result2.toString(), datawords, NO_POINTS, BarcodeFormat.MAXICODE);
        // The mode number, such as 4, is stored as the error correction level.
        String ecLevel = String.valueOf(mode);
        if (ecLevel != null) {
            result3.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result3;
    }

    @Override
    public final void reset() {
    }
}
