/*
 * Builds a custom watch face package and pushes it to a watch. Callers set size, background or
 * GIF, thumbnail, style and color, then pass widgets to setWidgetList. setWidgetList prepends
 * background and GIF widgets, appends a centre dot when hands are present, and positions the
 * remaining widgets. make() exports image .bin files from assets, generates a normal and an AOD
 * main.js from each widget's start, resume, pause and stop snippets, and packages them into a zip
 * whose path it stores. syncToWatch runs a QjsZipTask and then pushes that zip through SFSDK,
 * while syncOnlineZip pushes an existing zip given to the path constructor; both report to one
 * stored callback and share the previousProgress counter.
 */
package com.prisavan.qjs;

import app.dalnolix.callback.OsWidgetUtil;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;

import androidx.camera.core.imagecapture.StringBuilders;

import com.prisavan.qjs.callback.QjsWatchfaceCallback;
import com.prisavan.qjs.callback.QjsZipCompletedListener;
import com.prisavan.qjs.utils.ImageUtils;
import com.prisavan.qjs.utils.QjsUtils;
import com.prisavan.qjs.utils.SFSDK;
import com.prisavan.qjs.widgets.QjsDot;
import com.prisavan.qjs.widgets.QjsEmpty;
import com.prisavan.qjs.widgets.QjsGif;
import com.prisavan.qjs.widgets.QjsHourHand;
import com.prisavan.qjs.widgets.QjsImage;
import com.prisavan.qjs.widgets.QjsMiniteHand;
import com.prisavan.qjs.widgets.QjsSecondHand;
import com.prisavan.qjs.widgets.QjsTime;
import com.lordanix.siflicore.error.SFError;
import com.transsion.dalnolix.qiwo.http.SM;

import app.watchface.push.PushListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QjsWatchface {
    private static final String TAG = "QjsWatchface";

    /**
     * Default 466x466 size, replaced by the sizing constructor; a width of 480 selects the
     * alternate layout points and the _480 GIF background asset.
     */
    private int width = 466;
    private int height = 466;
    private String name = "WF";
    private Bitmap thumbnail;
    private Bitmap background;
    private List<QjsWidget> widgetList;
    private Map<Integer, List<List<android.graphics.Point>>> imgPoints;
    private List<Point> pointList; // 用于表盘样式的控件摆放位置，0=正上，1=正下
    private Context context;
    private Handler handler;
    /**
     * getName appends index to name, so the default name with index 2 gives WF2, which names the
     * temp output folder and the generated JS classes.
     */
    private int index = 0;

    /**
     * An empty string means no GIF; make and setWidgetList take the GIF path only when this is
     * non-empty, and a null value would throw on equals.
     */
    private String gifFile = "";

    /**
     * Styles 0 and 1 index pointList and choose the style_top or style_bottom thumbnail overlay;
     * style 2 keeps the thumbnail unchanged.
     */
    private int style = 0;

    /**
     * Used only in make, to tint the style overlay before it is merged onto the thumbnail.
     */
    private int color = 0xFFFFFF;

    /**
     * Set at the end of make to the path returned by packageQjs, which may be null, and read by
     * syncToWatch when the zip task completes.
     */
    private String zipPath;

    /**
     * Last whole-percent progress reported, shared by both push methods and only ever assigned in
     * onProgress, so a new push does not report a percent equal to the previous push's last value.
     */
    int previousProgress = 0;

    // 本地zip数据
    private String localZipPath;
    /**
     * Set by each sync call; a later call replaces it.
     */
    private QjsWatchfaceCallback callback;

    public QjsWatchface() {
    }


    /**
     * Clears the qjs_temp/dyn/dynamic_app folder under the cache dir on every construction and
     * builds the two layout points; handler and pointList are only created by this constructor,
     * and setWidgetList depends on pointList.
     */
    public QjsWatchface(Context context, int img_width, int img_height, int index) {
        this.context = context;
        this.width = img_width;
        this.height = img_height;
        this.index = index;
        handler = new Handler(Looper.getMainLooper());
        File crashDir = new File(context.getCacheDir(), "qjs_temp/dyn/dynamic_app");
        QjsUtils.clearDirectory(crashDir);

        pointList = new ArrayList<Point>();
        // Width 480 uses (157,72) and (157,259); any other width uses (150,68) and (150,249).
        if (width == 480) {
            pointList.add(new Point(157, 72));
            pointList.add(new Point(157, 259));
        } else {
            pointList.add(new Point(150, 68));
            pointList.add(new Point(150, 249));
        }
    }

    /**
     * Meant for syncOnlineZip: handler and pointList stay null here, and the push callback creates
     * the handler when it needs one.
     */
    public QjsWatchface(String path, Context context) {
        localZipPath = path;
        this.context = context;
    }

    /**
     * Produces one JS module as text: dependency lines, a class JW_<name> (or AOD_<name> when
     * isAod) extending app with super(1) or super(0), a start() built from the widgets' start
     * snippets, the lifecycle methods, and a globalThis assignment. With the default name and
     * index 0, the AOD variant defines AOD_WF0 and ends with globalThis.AOD_WF0 = AOD_WF0;.
     */
    private String generateMainJS(boolean isAod) {
        String pre = "JW_";
        int dynamic = 1;
        if (isAod) {
            pre = "AOD_";
            dynamic = 0;
        }
        StringBuilder builder = new StringBuilder();
        List<QjsDependence> dependences = new ArrayList<QjsDependence>();

        Map<String, QjsDependence> depMap = new HashMap<>();
        // Base dependences go first and are not entered in depMap; widget dependences follow in
        // widget order, keeping only the first seen for each module.
        dependences.addAll(QjsDependence.baseDependences());

        // 遍历控件的依赖
        for (int i = 0; i < getWidgetList().size(); i++) {
            QjsWidget w = getWidgetList().get(i);
            for (int j = 0; j < w.getDependences().size(); j++) {
                QjsDependence dependence = w.getDependences().get(j);
                if (!depMap.containsKey(dependence.getModule())) {
                    depMap.put(dependence.getModule(), dependence);
                    dependences.add(dependence);
                }
            }
        }

        // 插入依赖
        for (int i = 0; i < dependences.size(); i++) {
            QjsDependence d = dependences.get(i);
            builder.append(d.toQjs() + "\n");
        }

        //构造器
        builder.append("\nclass " + pre + getName() + " extends app {\n");
        builder.append("\tconstructor() {\n");
        builder.append(String.format("\t\tsuper(%d);\n", dynamic));
        builder.append("\t}\n");

        //start函数
        builder.append("\tstart() {\n");

        // Reads widgetList directly, so setWidgetList must have run first or this throws
        // NullPointerException.
        for (int i = 0; i < widgetList.size(); i++) {
            QjsWidget w = widgetList.get(i);
            // AOD output omits image and GIF widgets, including the bg and gif widgets that
            // setWidgetList inserts.
            if (w instanceof QjsImage && isAod) {
                continue;
            }
            if (w instanceof QjsGif && isAod) {
                continue;
            }
            // index is the position in the full list, so skipped widgets leave gaps: with a gif at
            // 0, an image at 1 and a hand at 2, the hand still gets index 2 in the AOD script.
            w.index = i;
            builder.append(w.start());
        }
        builder.append("\tlet __reserve = 0;\n");
        builder.append("\t}\n");

        // resume, pause, stop函数
        generateLifecycleJS(builder, isAod);
        // Closes the class body; generateLifecycleJS appends into builder itself, so its return
        // value is not needed.
        builder.append("}\n");
        // 注册到 globalThis
        builder.append(String.format("globalThis.%s%s = %s%s;", pre, getName(), pre, getName()));

        return builder.toString();
    }

    /**
     * lordanix error code 转化
     */
    private int translateCode(int code) {
        // Tests bit 0x80 of element [1] of OsWidgetUtil.intToBytesLE(code, 4); when it is
        // set, only the low 15 bits are kept, so 0x8005 & 0x7fff gives 5. Otherwise the code is
        // returned unchanged.
        int v = OsWidgetUtil.intToBytesLE(code, 4)[1] & 0x80;
        return v > 0 ? code & 0x7fff : code;
    }


    /**
     * Collects each included widget's Resume, pause and stop snippets into three buffers, then
     * appends a resume(), pause() or stop() method to parent only for buffers with content. It
     * skips the same image and GIF widgets as start() and assigns the same indexes.
     */
    public StringBuilder generateLifecycleJS(StringBuilder parent, boolean isAod) {
        StringBuilder res = new StringBuilder(); //resume
        StringBuilder pause = StringBuilders.startWith("\t\tthis.task();\n"); //pause
        StringBuilder stop = new StringBuilder(); //stop

        for (int i = 0; i < widgetList.size(); i++) {
            QjsWidget w = widgetList.get(i);
            if (w instanceof QjsImage && isAod) {
                continue;
            }
            if (w instanceof QjsGif && isAod) {
                continue;
            }
            w.index = i;
            res.append(w.Resume());
            pause.append(w.pause());
            stop.append(w.stop());
        }

        // 将"resume() { ... }"部分插入
        if (res.length() > 0 && !"null".equals(res.toString()) && !"".equals(res.toString())) {
            parent.append("\tresume() {\n");
            parent.append(res);
            parent.append("\t}\n");
        }

        // 将"pause() { ... }"部分插入
        if (pause.length() > 0 && !"null".equals(pause.toString()) && !"".equals(pause.toString())) {
            parent.append("\tpause() {\n");
            parent.append(pause);
            parent.append("\t}\n");
        }

        //将"stop() { ... }"部分插入
        if (stop.length() > 0 && !"null".equals(stop.toString()) && !"".equals(stop.toString())) {
            parent.append("\tstop() {\n");
            parent.append(stop);
            parent.append("\t}\n");
        }

        // Returns the same parent builder it was given.
        return parent;

    }

    public Bitmap getBackground() {
        return background;
    }

    public int getColor() {
        return color;
    }


    public String getGifFile() {
        return gifFile;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Used as the folder key for all exported files and as the JS class suffix, so changing name
     * or index after make points to different output.
     */
    public String getName() {
        return name + index;
    }

    public int getStyle() {
        return style;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public List<QjsWidget> getWidgetList() {
        return widgetList;
    }

    public int getWidth() {
        return width;
    }


    /**
     * Writes every output file under the temp directory for getName() and then packages it. The
     * directory is created first, setWidgetList must already have been called, and both main.js
     * variants are written before packaging so the zip contains them.
     */
    public void make() {
        Log.i(TAG, "make: 创建相关目录");
        QjsUtils.createQjsTmpDir(getName(), context);

        // With a GIF, background is exported as gif_ff.bin and the GIF bytes as gif.agif, and
        // bg.bin comes from a bundled black asset instead of the background bitmap.
        if (!gifFile.equals("")) {
            try {
                QjsUtils.exportBin(this.background, 0xFFFFFF, false, false, "gif_ff.bin", getName(), context);
                QjsUtils.exportBin(QjsUtils.convertFileToByteArray(gifFile.toString()), 0xFFFFFF, false, false, "gif.agif", getName(), context);
                AssetManager assetManager = context.getAssets();

                try {
                    InputStream inputStream = null;
                    Bitmap bitmap = null;
                    // 480 px faces use the _480 asset; every other width uses the default one.
                    if (getWidth() == 480) {
                        inputStream = assetManager.open("watch_icon_kong_black_480.png");
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } else {
                        inputStream = assetManager.open("watch_icon_kong_black.png");
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    }
                    inputStream.close();
                    if (bitmap != null) {
                        // 生成bg.bin
                        QjsUtils.exportBin(bitmap, 0xFFFFFF, false, false, "bg.bin", getName(), context);
                    }
                } catch (IOException e) {
                    // A missing asset only prints the stack trace, and make continues without
                    // bg.bin.
                    e.printStackTrace();
                }
            } catch (IOException e) {
                Log.i(TAG, "make: GIF压缩异常");
                // An IOException from exporting gif_ff.bin or gif.agif aborts make.
                throw new RuntimeException(e);
            }
        } else {
            if (background != null) {
                // 生成bg.bin
                QjsUtils.exportBin(background, 0xFFFFFF, false, false, "bg.bin", getName(), context);
            }
        }
        try {
            // Style 0 overlays style_top.png and style 1 overlays style_bottom.png; the overlay is
            // tinted with color, merged onto the thumbnail and scaled to 300x300. Style 2 exports
            // the thumbnail as given, and any other style value also takes the style_top path.
            if (this.style != 2) {
                String path = "style_top.png";
                if (style == 1) {
                    path = "style_bottom.png";
                }

                InputStream inputStream = context.getAssets().open(path);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                bitmap = QjsUtils.changeBitmapColor(bitmap, this.color);
                bitmap = ImageUtils.mergeBitmap(this.thumbnail, bitmap);
                bitmap = ImageUtils.zoomBitmap(bitmap, 300, 300);
                // 生成thumb.bin
                QjsUtils.exportBin(bitmap, 0xFFFFFF, false, false, "thumb.bin", getName(), context);
            } else {
                QjsUtils.exportBin(this.thumbnail, 0xFFFFFF, false, false, "thumb.bin", getName(), context);
            }
        } catch (IOException e) {
            // A missing overlay asset aborts make here, before any widget images are written.
            throw new RuntimeException(e);
        }


        List<QjsResource> resourceList = new ArrayList<>();
        List<QjsResource> resourceMinuteHandAndHourHandList = new ArrayList<>();

        List<QjsResource> resourceList_rotate = new ArrayList<>();
        List<QjsResource> resourceMinuteHandAndHourHandList_rotate = new ArrayList<>();


        // Sorts every widget image id into four lists. Non-hand ids go to resourceList, and also
        // to resourceList_rotate unless the widget is a QjsImage; hour, minute and second hand ids
        // go to both hand lists. Each resource carries its widget's color.
        List<QjsWidget> wList = getWidgetList();
        for (int i = 0; i < wList.size(); i++) {
            QjsWidget w = wList.get(i);
            boolean isHand = false;
            if (w instanceof QjsHourHand || w instanceof QjsMiniteHand || w instanceof QjsSecondHand) {
                isHand = true;
            }
            // 收集该控件所有的图片资源id
            for (int j = 0; j < w.getImageNames().size(); j++) {
                String id = w.getImageNames().get(j);
                QjsResource resource = new QjsResource(id, w.getColor());
                if (!isHand) {
                    resourceList.add(resource);
                    if (!(w instanceof QjsImage)) {
                        resourceList_rotate.add(resource);
                    }
                } else {
                    resourceMinuteHandAndHourHandList.add(resource);
                    resourceMinuteHandAndHourHandList_rotate.add(resource);
                }
            }


        }
        // Removes repeats by getKey() while keeping first-seen order; the same pattern repeats
        // below for the other three lists.
        List<QjsResource> uniqueResources = new ArrayList<>();
        Map<String, QjsResource> uniqueResourceMap = new HashMap<>();
        // 遍历添加到 uniqueResources 列表中
        for (int i = 0; i < resourceList.size(); i++) {
            QjsResource resource = resourceList.get(i);
            // 检查 HashMap 中是否已经存在该资源
            if (!uniqueResourceMap.containsKey(resource.getKey())) {
                // 如果不存在，添加到 HashMap 和 uniqueResources 中
                uniqueResourceMap.put(resource.getKey(), resource);
                uniqueResources.add(resource);
            }
        }

        for (int i = 0; i < uniqueResources.size(); i++) {
            QjsResource qr = uniqueResources.get(i);
            String name = qr.getId();
            // A trailing _g is stripped to find the asset, so an id num_g loads num.png, while the
            // output file name still comes from getKey().
            if (name.endsWith("_g")) {
                name = name.replace("_g", "");
            }
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = null;
            try {
                inputStream = assetManager.open(name + ".png");
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                // 生成图片数组
                QjsUtils.exportBin(bitmap, qr.getColor(), false, false, qr.getKey() + ".bin", getName(), context);
            } catch (IOException e) {
                // A missing asset skips only that resource.
                e.printStackTrace();
            }
        }

        List<QjsResource> uniqueResources_rotate = new ArrayList<>();
        Map<String, QjsResource> uniqueResourceMap_rotate = new HashMap<>();
        // 遍历添加到 uniqueResources 列表中
        for (int i = 0; i < resourceList_rotate.size(); i++) {
            QjsResource resource = resourceList_rotate.get(i);
            // 检查 HashMap 中是否已经存在该资源
            if (!uniqueResourceMap_rotate.containsKey(resource.getKey())) {
                // 如果不存在，添加到 HashMap 和 uniqueResources 中
                uniqueResourceMap_rotate.put(resource.getKey(), resource);
                uniqueResources_rotate.add(resource);
            }
        }
        // Same loading as above, but exported with the third exportBin flag set to true; the hand
        // list below sets the fourth flag, and the last group sets both.
        for (int i = 0; i < uniqueResources_rotate.size(); i++) {
            QjsResource qr = uniqueResources_rotate.get(i);
            String name = qr.getId();
            if (name.endsWith("_g")) {
                name = name.replace("_g", "");
            }
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = null;
            try {
                inputStream = assetManager.open(name + ".png");
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                // 生成图片数组
                QjsUtils.exportBin(bitmap, qr.getColor(), true, false, qr.getKey() + ".bin", getName(), context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        List<QjsResource> uniqueResourceMinuteHandAndHourHandList = new ArrayList<>();
        Map<String, QjsResource> uniqueResourceMap2 = new HashMap<>();
        // 遍历添加到 uniqueResources 列表中
        for (int i = 0; i < resourceMinuteHandAndHourHandList.size(); i++) {
            QjsResource resource = resourceMinuteHandAndHourHandList.get(i);
            // 检查 HashMap 中是否已经存在该资源
            if (!uniqueResourceMap2.containsKey(resource.getKey())) {
                // 如果不存在，添加到 HashMap 和 uniqueResources 中
                uniqueResourceMap2.put(resource.getKey(), resource);
                uniqueResourceMinuteHandAndHourHandList.add(resource);
            }
        }

        for (int i = 0; i < uniqueResourceMinuteHandAndHourHandList.size(); i++) {
            QjsResource qr = uniqueResourceMinuteHandAndHourHandList.get(i);
            String name = qr.getId();
            if (name.endsWith("_g")) {
                name = name.replace("_g", "");
            }
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = null;
            try {
                inputStream = assetManager.open(name + ".png");
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                // 生成图片数组
                QjsUtils.exportBin(bitmap, qr.getColor(), false, true, qr.getKey() + ".bin", getName(), context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        List<QjsResource> uniqueResources2_rotate = new ArrayList<>();
        Map<String, QjsResource> uniqueResarray_map2_rotate = new HashMap<>();
        // 遍历添加到 uniqueResources 列表中
        for (int i = 0; i < resourceMinuteHandAndHourHandList_rotate.size(); i++) {
            QjsResource resource = resourceMinuteHandAndHourHandList_rotate.get(i);
            // 检查 HashMap 中是否已经存在该资源
            if (!uniqueResarray_map2_rotate.containsKey(resource.getKey())) {
                // 如果不存在，添加到 HashMap 和 uniqueResources 中
                uniqueResarray_map2_rotate.put(resource.getKey(), resource);
                uniqueResources2_rotate.add(resource);
            }
        }
        for (int i = 0; i < uniqueResources2_rotate.size(); i++) {
            QjsResource qr = uniqueResources2_rotate.get(i);
            String name = qr.getId();
            if (name.endsWith("_g")) {
                name = name.replace("_g", "");
            }
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = null;
            try {
                inputStream = assetManager.open(name + ".png");
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                // 生成图片数组
                QjsUtils.exportBin(bitmap, qr.getColor(), true, true, qr.getKey() + ".bin", getName(), context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 生成main.js
        Log.i(TAG, "make: 生成main.js");
        // Both scripts come from the same widget list; writeMainJS receives the isAod flag to keep
        // them apart.
        String main = generateMainJS(false);
        String aod = generateMainJS(true);
        // 保存main.js
        Log.i(TAG, "make: 保存main.js");
        QjsUtils.writeMainJS(main, false, getName(), context);
        QjsUtils.writeMainJS(aod, true, getName(), context);

        // 打包到ZIP
        String zipPath1 = QjsUtils.packageQjs(getName(), context);
        // On failure only a log line records it, and zipPath is still overwritten with null.
        if (zipPath1 == null) {
            Log.e(TAG, "打包zip失败，请排查问题");
        }
        this.zipPath = zipPath1;

    }

    public void setBackground(Bitmap background) {
        this.background = background;
    }

    public void setColor(int color) {
        this.color = color;
    }


    public void setGifFile(String gifFile) {
        this.gifFile = gifFile;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }


    /**
     * Reads background, gifFile, style, width and height, so those setters must be called first.
     * Mutates and keeps the caller's list: with both a background and a GIF, the list becomes gif,
     * bg, then the caller's widgets, plus a trailing dot when hands are present.
     */
    public void setWidgetList(List<QjsWidget> widgetList) {
        if (this.background != null) {
            QjsWidget bgImg = new QjsImage("bg");
            bgImg.setLocation(new Point(0, 0));
            bgImg.setSize(new Size(width, height));
            widgetList.add(0, bgImg);
        }
        if (!gifFile.equals("")) {
            Log.d(TAG, "make: 加载gif");
            QjsWidget bgImg = new QjsGif("gif");
            bgImg.setLocation(new Point(0, 0));
            bgImg.setSize(new Size(width, height));
            widgetList.add(0, bgImg);
        }

        this.widgetList = widgetList;

        boolean containDot = false;
        int dotColor = 0xFFFFFF;

        List<QjsWidget> others = new ArrayList<>();
        for (int i = 0; i < widgetList.size(); i++) {
            QjsWidget widget = widgetList.get(i);
            // Every widget except the dot added below receives the face style.
            widget.setWatchfaceStyle(style);
            if (widget instanceof QjsTime) {
            } else if (widget instanceof QjsHourHand || widget instanceof QjsMiniteHand || widget instanceof QjsSecondHand) {
                // With several hands, the dot takes the color of the last one in list order.
                containDot = true;
                dotColor = widget.getColor();
            } else if (widget instanceof QjsImage || widget instanceof QjsGif) {
            } else {
                others.add(widget);
            }
        }


        if (containDot) {
            QjsWidget middleDot = new QjsDot("dot", dotColor);
            // The dot sits at (222,222) whatever the width.
            middleDot.setLocation(new Point(222, 222));
            widgetList.add(middleDot);
        }

        if (others.size() > 0) {
            // pointList holds two points, so this succeeds only for style 0 or 1 and throws
            // IndexOutOfBoundsException for style 2 when other widgets exist. With width 480 and
            // style 1, every non-empty other widget is placed at (157,259).
            Point centre = pointList.get(getStyle());
            for (int i = 0; i < others.size(); i++) {
                if (!(others.get(i) instanceof QjsEmpty)) {
                    others.get(i).setImgPoint(centre);
                }
            }
        }

    }

    public void setWidth(int width) {
        this.width = width;
    }


    /**
     * Pushes the zip given to the path constructor without building anything; the fourth
     * pushWatchface argument is false here and true in syncToWatch.
     */
    public void syncOnlineZip(String macAddress, QjsWatchfaceCallback callback) {
        this.callback = callback;
        SFSDK.getInstance().pushWatchface(macAddress, 5, localZipPath, false, new PushListener() {
            @Override
            public void onComplete(boolean success, SFError error) {
                Log.i(TAG, "MUSIC==manager====success===" + success + "==error==" + error);
                // Success is reported 500 ms later on the main thread; the handler is created here
                // when the path constructor left it null.
                if (success) {
                    if (handler == null) {
                        handler = new Handler(Looper.getMainLooper());
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                        }
                    }, 500L);
                } else if (error != null) {
                    // When getCode() is 16 the device error code is reported instead, and either
                    // value goes through translateCode. A false result with a null error calls
                    // neither onSuccess nor onFail.
                    int code, deviceCode;
                    deviceCode = error.getDeviceErrorCode();
                    code = error.getCode();
                    if (code == 16) {
                        code = translateCode(deviceCode);
                        Log.i(TAG, "MUSIC==manager====" + "deviceErrorCode===" + code);
                    } else {
                        code = translateCode(code);
                        Log.i(TAG, "MUSIC==manager====" + "code===" + code);
                    }
                    callback.onFail(code);
                }
                // cleanUp runs after every completion, successful or not, and before the delayed
                // onSuccess fires.
                SFSDK.getInstance().cleanUp();
            }

            @Override
            public void onManagerStatusChanged(int status) {
                Log.i(TAG, "manager====status===" + status);
            }

            @Override
            public void onProgress(long current, long total) {
                // Progress is a truncated whole percent: 512 of 2048 gives 25. A total of 0 or
                // less gives 0, and a value equal to previousProgress is not reported.
                int proccess = 0;
                if (total > 0) {
                    double ratio = (double) current / total;
                    proccess = (int) (ratio * 100);
                }
                if (proccess != previousProgress) {
                    previousProgress = proccess;
                    callback.onProccess(previousProgress);
                }
            }
        });
    }


    /**
     * Does nothing when callback is null. Runs a QjsZipTask with this face and the handler. On
     * completion it calls onReady and then makes the SM calls for the doing and
     * SyncCustomWatchFace keys; only a true SyncCustomWatchFace result leads to a push, otherwise
     * onReady is the last callback.
     */
    public void syncToWatch(final String macAddress, QjsWatchfaceCallback callback) {
        if (callback == null) {
            return;
        }
        this.callback = callback;
        final Context context = this.context;
        final QjsWatchface self = this;
        new QjsZipTask(self, handler, new QjsZipCompletedListener() {
            @Override
            public void onCompleted() {
                // zipPath is read at completion rather than before the task runs; within this
                // class only make() assigns it.
                String zipPath = self.zipPath;
                Log.i(TAG, "qjs zip onCompleted: " + zipPath);
                self.callback.onReady();
                SM.spSaveBoolean(context, "doing", false);
                if (SM.spLoadBoolean(context, "SyncCustomWatchFace")) {
                    SFSDK.getInstance().pushWatchface(macAddress, 5, zipPath, true, new PushListener() {
                        @Override
                        public void onComplete(boolean success, SFError error) {
                            Log.i(TAG, "MUSIC==manager====success===" + success + "==error==" + error);
                            // Same result handling as syncOnlineZip: success is delayed 500 ms,
                            // code 16 switches to the device code, and cleanUp always runs.
                            if (success) {
                                if (handler == null) {
                                    handler = new Handler(Looper.getMainLooper());
                                }
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess();
                                    }
                                }, 500L);
                            } else if (error != null) {
                                int code, deviceCode;
                                deviceCode = error.getDeviceErrorCode();
                                code = error.getCode();
                                if (code == 16) {
                                    code = translateCode(deviceCode);
                                    Log.i(TAG, "MUSIC==manager====" + "deviceErrorCode===" + code);
                                } else {
                                    code = translateCode(code);
                                    Log.i(TAG, "MUSIC==manager====" + "code===" + code);
                                }
                                callback.onFail(code);
                            }
                            SFSDK.getInstance().cleanUp();
                        }

                        @Override
                        public void onManagerStatusChanged(int status) {
                            Log.i(TAG, "manager====status===" + status);
                        }

                        @Override
                        public void onProgress(long current, long total) {
                            int proccess = 0;
                            if (total > 0) {
                                double ratio = (double) current / total;
                                proccess = (int) (ratio * 100);
                            }
                            if (proccess != previousProgress) {
                                previousProgress = proccess;
                                callback.onProccess(previousProgress);
                            }
                        }
                    });
                }
            }
        }).execute();
    }

}
