/*
 * Builds a custom watch face package from one background image. generateWfDescription writes the
 * metadata as wf.json, crops the image to the face size (optionally inside a circle), turns it
 * into 16-bit RGB565 pixels, LZ4-compresses them into face.lz4, and returns a WfDescriptionInfo
 * whose items give each payload file with its offset and length. generateWfRaw must then be called
 * with that result: it writes 4 magic bytes, a 2-byte item count and one 48-byte record per item,
 * appends each payload file and deletes it. All intermediate files use fixed names in the app's
 * external Documents directory, so each run overwrites the previous run's files.
 */
package com.lormeza.syncservice.watchface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.jpountz.lz4.LZ4Compressor;

import app.dalnolix.callback.OsWidgetUtil;

import app.watchface.Lz4Codec;
import app.watchface.WfItemDescription;

/*
 * 表盘文件的相关处理
 */
public class WfDescriptionProcess {

    /**
     * Id given to faces built through generateCustomWfDescription.
     */
    private static final long CUSTOM_WATCH_FACE_ID = 2299950001L;
    private static final String TAG = "WfDescriptionProcess";

    /**
     * Deletes only an existing regular file; missing paths and directories are ignored, and a
     * failed delete is only logged.
     */
    private static void delTmpFile(String filePath){
        // 要检查文件的路径
        File file = new File(filePath);

        // 检查文件是否存在且为普通文件
        if (file.exists() && file.isFile()) {
            // 尝试删除文件
            boolean delRet = file.delete();
            Log.i(TAG, "WfDescriptionProcess delTmpFile ret: " + delRet);
        }
    }

    public static WfDescriptionInfo generateCustomWfDescription(Context context, String bg, int width, int height, boolean compass){
        // compass is passed as the circle flag. With clearItems false, wf.json is written but not
        // added to the items, so the package carries only the background.
        return generateWfDescription(context, CUSTOM_WATCH_FACE_ID, bg, width, height, compass, "custom", "custom", false);
    }

    /**
     * Returns null when the path is empty or missing, when the JSON cannot be written, or when any
     * image step fails. width and height are the target face size in pixels.
     */
    public static WfDescriptionInfo generateWfDescription(Context context,
                                                          long wfId,
                                                          String path,
                                                          int width,
                                                          int height,
                                                          boolean circle,
                                                          String enDesc,
                                                          String cnDesc,
                                                          boolean clearItems){
        if(TextUtils.isEmpty(path)){
            Log.i(TAG, "WfDescriptionProcess bgPath null");
            return null;
        }
        File tempBg = new File(path);
        if(!tempBg.exists()){
            Log.i(TAG, "WfDescriptionProcess bgPath invaild: " + path);
            return null;
        }

        File workSpace = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        Log.d(TAG, "work path = " + workSpace.getPath());

        // Keeps everything before the last dot: "sky.day.jpg" gives "sky.day.png". A name with
        // no dot is kept whole: "sky" gives "sky.png".
        int dotIndex = tempBg.getName().lastIndexOf('.');
        String bgJpgName = (dotIndex < 0 ? tempBg.getName() : tempBg.getName().substring(0, dotIndex)) + ".png";

        WfDescriptionInfo descriptionInfo = new WfDescriptionInfo();
        descriptionInfo.setId(wfId);
        descriptionInfo.setName_cn(cnDesc);
        descriptionInfo.setName_en(enDesc);
        // The description names the background after the input file with a .png extension, while
        // the packed record built below is named "bg.jpg".
        descriptionInfo.setBg(bgJpgName);
        descriptionInfo.setAuthor("ww");
        descriptionInfo.setPreview("");
        descriptionInfo.setBg_color("0");

        List<WfItemDescription> descriptionItems = new ArrayList<>();

        String gsonOutPathTmp = workSpace.getPath() + "/" + "wf.json";
        String bgLvglOutPathTmp = workSpace.getPath() + "/" + "face.lz4";


        Gson gson = new Gson();
        // Items are still null at this point, and Gson leaves null fields out by default, so the
        // JSON holds only the scalar fields.
        String jsonString = gson.toJson(descriptionInfo);
        boolean saveJsonToFile = saveJsonToFile(jsonString, gsonOutPathTmp);
        Log.i(TAG, "generateWfDescription saveJsonToFile ret: " + saveJsonToFile);
        if(!saveJsonToFile){
            Log.i(TAG, "generateWfDescription gsonDescription error");
            return null;
        }
        // The byte length of the file written on disk is used, not the string length, because that
        // file is what gets copied into the package.
        int gsonDescriptionLen = (int) (new File(gsonOutPathTmp).length());

        if(clearItems){
            WfItemDescription gsonDescription = new WfItemDescription();
            gsonDescription.fileName = new File(gsonOutPathTmp).getName();
            gsonDescription.height = 0;
            gsonDescription.width = 0;
            // Placeholder value; the offset loop below overwrites every item's offset once the
            // item count is known.
            gsonDescription.offset = 0x36;
            gsonDescription.colorFormat = 0;
            gsonDescription.length = gsonDescriptionLen;
            gsonDescription.path = gsonOutPathTmp;
            descriptionItems.add(gsonDescription);
        }else{
            Log.i(TAG, "generateWfDescription, no need to pack description");
        }

        String newImg = workSpace.getPath() + "/" + "new.png";
        Log.i(TAG, "generateWfDescription new bg img outPath: " + newImg);
        boolean cropAndSaveImage = cropAndSaveImage(path, newImg, width, height, circle);
        Log.i(TAG, "generateWfDescription cropAndSaveImage ret: " + cropAndSaveImage);
        if(cropAndSaveImage){
            String outbin = workSpace.getPath() + "/" + "out.bin";
            Log.i(TAG, "generateWfDescription outbin : " + outbin);
            boolean imageCovertLvgl = imageCovertLvgl(newImg, outbin);
            Log.i(TAG, "generateWfDescription imageCovertLvgl ret: " + imageCovertLvgl);
            if(imageCovertLvgl){
                boolean compressAndTrimHeader = compressAndTrimHeader(outbin, bgLvglOutPathTmp);
                Log.i(TAG, "generateWfDescription cropAndSaveImage compressAndTrimHeader: " + compressAndTrimHeader);
                // out.bin is deleted whether or not compression succeeded.
                delTmpFile(outbin);

                if(compressAndTrimHeader){
                    delTmpFile(newImg);

                    WfItemDescription bgDescription = new WfItemDescription();
                    bgDescription.fileName = "bg.jpg";
                    bgDescription.height = height;
                    bgDescription.width = width;
                    bgDescription.offset = 0x36;
                    bgDescription.colorFormat = 4;
                    // The length of the compressed file, which is the number of bytes
                    // generateWfRaw will copy for this item.
                    bgDescription.length = (int) (new File(bgLvglOutPathTmp).length());
                    bgDescription.path = bgLvglOutPathTmp;
                    Log.i(TAG, "bgDescription: " + bgDescription.toString());

                    descriptionItems.add(bgDescription);

                    // The header is 4 magic bytes plus a 2-byte count, then 48 bytes per record,
                    // so payloads start after that and follow each other in list order. With only
                    // the background, 6 + 48 × 1 = 54 (0x36). With the JSON item as well, JSON
                    // starts at 102 and the background at 102 plus the JSON length.
                    int itemOffset = 6 + 48 * descriptionItems.size();
                    for(WfItemDescription item : descriptionItems){
                        item.offset = itemOffset;
                        itemOffset += item.length;
                    }

                    // The list order must stay the same as the order in which generateWfRaw
                    // appends the files, because the offsets above are cumulative in that order.
                    descriptionInfo.setItems(descriptionItems);
                    Log.i(TAG, "generateWfDescription info : " + descriptionInfo.toString());
                    return descriptionInfo;
                }
            }
        }
        // Reached after any failed image step. delTmpFile ignores new.png if it was never created.
        delTmpFile(newImg);
        Log.i(TAG, "generateWfDescription bgDescription error");
        return null;
    }

    /**
     * Overwrites any existing file. getBytes() uses the platform default charset. Returns false
     * for an empty string or path, or on an IOException.
     */
    private static boolean saveJsonToFile(String jsonString, String filePath){
        if(TextUtils.isEmpty(jsonString) || TextUtils.isEmpty(filePath)){
            return false;
        }
        FileOutputStream outputStream = null;
        try{
            outputStream = new FileOutputStream(new File(filePath));
            outputStream.write(jsonString.getBytes());
            return true;
        }catch(IOException exception){
            exception.printStackTrace();
            return false;
        }finally{
            if(outputStream != null){
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 以中心裁剪背景图到目标尺寸，circle 为 true 时裁成正方形并做圆形遮罩，结果存为 PNG
    private static boolean cropAndSaveImage(String inputPath, String outputPath, int width, int height, boolean circle){
        // decodeFile returns null for a missing or undecodable file, and this is reported as a
        // failure.
        Bitmap inputBitmap = BitmapFactory.decodeFile(inputPath);
        if(inputBitmap == null){
            Log.i("ImageProcessor", "cropAndSaveImage inputBitmap null");
            return false;
        }

        int targetWidth;
        int targetHeight;
        if(circle){
            // In circle mode the output is a square whose side is the smaller dimension; for
            // example, 466 × 400 gives 400 × 400.
            targetWidth = Math.min(width, height);
            targetHeight = targetWidth;
        }else{
            targetWidth = width;
            targetHeight = height;
        }
        Bitmap croppedBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

        Rect srcRect = new Rect();
        int centerX = inputBitmap.getWidth() / 2;
        int centerY = inputBitmap.getHeight() / 2;
        // Each half-size is clamped to the source's half-size. A larger source is centre-cropped
        // at 1:1, and a smaller one is stretched to fill. For example, a 1000 × 800 source with a
        // 400 × 400 target gives the source rect (300,200)-(700,600). A 300 × 300 source gives its
        // whole image scaled up to 400.
        int halfWidth = Math.min(centerX, targetWidth / 2);
        int halfHeight = Math.min(centerY, targetHeight / 2);
        srcRect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);

        Canvas canvas = new Canvas(croppedBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // The black fill means any transparent areas of the source come out black after the
        // SRC_OVER draw.
        canvas.drawRect(0.0F, 0.0F, targetWidth, targetHeight, paint);
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        canvas.drawBitmap(inputBitmap, srcRect, new Rect(0, 0, targetWidth, targetHeight), paint);

        Bitmap outputBitmap;
        if(circle){
            int size = croppedBitmap.getWidth();
            int croppedHeight = croppedBitmap.getHeight();
            float radius;
            float right;
            float left;
            float bottom;
            // The circle is inscribed in the square. For a 400-pixel side, the radius is 200 and
            // the circle is centred at (200,200).
            if(size <= croppedHeight){
                radius = size / 2;
                right = size;
                left = 0.0F;
                bottom = right;
            }else{
                radius = croppedHeight / 2;
                left = (size - croppedHeight) / 2;
                bottom = croppedHeight;
                right = size - left;
                size = croppedHeight;
            }
            outputBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas circleCanvas = new Canvas(outputBitmap);
            Paint circlePaint = new Paint();
            int side = (int) bottom;
            Rect circleSrcRect = new Rect((int) left, 0, (int) right, side);
            Rect circleDstRect = new Rect(0, 0, side, side);
            RectF circleRectF = new RectF(circleDstRect);
            circlePaint.setAntiAlias(true);
            // The canvas is cleared to transparent and an opaque circle is drawn. SRC_IN then
            // keeps bitmap pixels only where the circle is, so the corners stay transparent. Only
            // the circle's alpha matters, not its grey colour.
            circleCanvas.drawARGB(0, 0, 0, 0);
            circlePaint.setColor(0xFF424242);
            circleCanvas.drawCircle(radius, radius, radius, circlePaint);
            circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            circleCanvas.drawBitmap(croppedBitmap, circleSrcRect, circleDstRect, circlePaint);
        }else{
            outputBitmap = croppedBitmap;
        }

        boolean saved = false;
        FileOutputStream outputStream = null;
        try{
            outputStream = new FileOutputStream(new File(outputPath));
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            outputBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            saved = true;
        }catch(IOException exception){
            exception.printStackTrace();
        }finally{
            if(outputStream != null){
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
        // The bitmaps are released once the PNG has been written, because only the file is used
        // after this point.
        inputBitmap.recycle();
        croppedBitmap.recycle();
        outputBitmap.recycle();
        return saved;
    }

    // 把图片每个像素转成 RGB565 后逐个写入输出文件
    private static boolean imageCovertLvgl(String imagePath, String outPath){
        FileOutputStream outputStream = null;
        try{
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            List<Integer> pixels = new ArrayList<>();
            Log.i("LvglConverterUtils", "image width = " + width + ", image height = " + height);
            for(int y = 0; y < height; y++){
                for(int x = 0; x < width; x++){
                    int pixel = bitmap.getPixel(x, y);
                    int red = (pixel >> 16 & 0xff) >> 3;
                    int green = (pixel >> 8 & 0xff) >> 2;
                    int blue = (pixel & 0xff) >> 3;
                    pixels.add(blue | (red << 11 | green << 5));
                }
            }
            outputStream = new FileOutputStream(outPath);
            for(int i = 0; i < pixels.size(); i++){
                outputStream.write(OsWidgetUtil.intToBytesLE(pixels.get(i), 2));
            }
            return true;
        }catch(Exception exception){
            return false;
        }finally{
            if(outputStream != null){
                try {
                    outputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }

    // 用 LZ4 压缩整个输入文件并写到输出路径
    private static boolean compressAndTrimHeader(String inPath, String outPath){
        LZ4Compressor compressor = Lz4Codec.compressor;
        File inFile = new File(inPath);
        if(TextUtils.isEmpty(inPath) || TextUtils.isEmpty(outPath) || !inFile.exists()){
            return false;
        }
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try{
            int length = (int) inFile.length();
            byte[] data = new byte[length];
            inputStream = new FileInputStream(inFile);
            inputStream.read(data);
            byte[] compressed = compressor.compress(data, 0, length);
            outputStream = new FileOutputStream(outPath);
            outputStream.write(compressed);
            return true;
        }catch(Exception exception){
            exception.printStackTrace();
            return false;
        }finally{
            if(inputStream != null){
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
            if(outputStream != null){
                try {
                    outputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Returns the path of custom.wf, or "" if descriptionInfo is null or any write or copy fails.
     * Expects items to be set, as generateWfDescription does on success.
     */
    public static String generateWfRaw(Context context, WfDescriptionInfo descriptionInfo){
        if(descriptionInfo != null){
            File workSpace = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            Log.d(TAG, "work path = " + workSpace.getPath());
            String rawOutPath = workSpace.getPath() + "/" + "custom.wf";
            File rawExist = new File(rawOutPath);

            boolean ret = true;
            FileOutputStream outputStream = null;
            try{
                outputStream = new FileOutputStream(rawExist);

                String wf_magic_header_str = "wf";
                byte[] wf_magic_header = wf_magic_header_str.getBytes(StandardCharsets.UTF_8);
                // "wf" encodes to 2 bytes, so it is padded with two zero bytes. These branches
                // keep the magic field at exactly 4 bytes, which the offset formula in
                // generateWfDescription relies on.
                if(wf_magic_header.length < 4){
                    // 创建新的数组，长度为 4，默认值为 0
                    byte[] newArray = new byte[4];
                    // 将 byteArray 中的内容复制到 newArray 中
                    System.arraycopy(wf_magic_header, 0, newArray, 0, wf_magic_header.length);
                    // 现在 newArray 里包含了原始数据，剩余的空间填充了默认值 0
                    wf_magic_header = newArray;
                }else if(wf_magic_header.length > 4){
                    // 创建新的数组，长度为 4
                    byte[] newArray = new byte[4];
                    // 将 byteArray 中的前 4 个字节复制到 newArray 中
                    System.arraycopy(wf_magic_header, 0, newArray, 0, 4);
                    // 现在 newArray 包含了 byteArray 的前 4 个字节
                    wf_magic_header = newArray;
                }
                outputStream.write(wf_magic_header);

                int fileNumber = descriptionInfo.getItems().size();
                Log.d(TAG, "fileNumber: " + fileNumber);
                // The item count is written as 2 bytes, just after the 4 magic bytes, giving the
                // 6-byte header.
                byte[] fileNumberBuffer = OsWidgetUtil.intToBytesLE(fileNumber, 2);
                outputStream.write(fileNumberBuffer);

                for(WfItemDescription descriptionItem : descriptionInfo.getItems()){
                    // Each record is 32 name + 4 offset + 4 length + 2 width + 2 height + 4
                    // colorFormat = 48 bytes. This fills the buffer exactly, so array() writes the
                    // whole record.
                    ByteBuffer buffer = ByteBuffer.allocate(48);
                    String fileName = descriptionItem.fileName;
                    // Names are padded with zeros or cut to 32 bytes. The cut counts bytes, not
                    // characters.
                    byte[] fileNameBytes = fileName.getBytes(StandardCharsets.UTF_8);
                    // 文件名固定占 32 字节
                    if(fileNameBytes.length < 32){
                        // 创建新的数组，长度为 32，默认值为 0
                        byte[] newArray = new byte[32];
                        // 将 byteArray 中的内容复制到 newArray 中
                        System.arraycopy(fileNameBytes, 0, newArray, 0, fileNameBytes.length);
                        // 现在 newArray 里包含了原始数据，剩余的空间填充了默认值 0
                        fileNameBytes = newArray;
                    }else if(fileNameBytes.length > 32){
                        byte[] newArray = new byte[32];
                        // 将 byteArray 中的前 32 个字节复制到 newArray 中
                        System.arraycopy(fileNameBytes, 0, newArray, 0, 32);
                        // 现在 newArray 包含了 byteArray 的前 32 个字节
                        fileNameBytes = newArray;
                    }

                    buffer.put(fileNameBytes);
                    buffer.put(OsWidgetUtil.intToBytesLE(descriptionItem.offset, 4));
                    buffer.put(OsWidgetUtil.intToBytesLE(descriptionItem.length, 4));

                    buffer.put(OsWidgetUtil.intToBytesLE(descriptionItem.width, 2));
                    buffer.put(OsWidgetUtil.intToBytesLE(descriptionItem.height, 2));

                    buffer.put(OsWidgetUtil.intToBytesLE(descriptionItem.colorFormat, 4));
                    outputStream.write(buffer.array());
                }


                // Payloads are appended in the same order as the records, so each one lands at the
                // offset stored for it.
                for(WfItemDescription descriptionItem : descriptionInfo.getItems()){
                    FileInputStream fis = null;

                    try{
                        fis = new FileInputStream(descriptionItem.path);
                        byte[] buffer = new byte[1024];
                        int read;
                        while((read = fis.read(buffer)) != -1){
                            outputStream.write(buffer, 0, read);
                        }

                    }catch (Exception exception){
                        Log.i(TAG, "generateWfRaw exception: " + exception);
                        // A failed item sets ret to false but the loop goes on, so later items are
                        // still appended.
                        ret = false;
                    }finally{
                        if(fis != null){
                            try {
                                fis.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                    // Each source file is deleted even if copying it failed, so the same
                    // descriptionInfo cannot be packed a second time.
                    delTmpFile(descriptionItem.path);

                }
            }catch(IOException exception){
                exception.printStackTrace();
                ret = false;
            }finally{
                if(outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            Log.i(TAG, "WfDescriptionProcess.java generateWfRaw ret: " + ret);
            if(ret){
                return rawOutPath;
            }
        }
        // The empty string is the only failure signal callers get.
        return "";
    }

}
