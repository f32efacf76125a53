/*
 * Generates a watch face file on a dedicated handler thread and reports the result to a packing
 * listener. A caller sends message code 100 carrying a GenerateInfo; the worker validates it,
 * builds a description with WfDescriptionProcess, turns that into raw output, and calls the
 * listener with success and the output, or with failure and an empty string. The listener is read
 * on the worker thread when each result is ready, so it should be set before the message is sent.
 */
package app.watchface;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;


import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.interfaces.WatchFaceFilePackingListener;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizDeviceShape;
import com.lormeza.syncservice.watchface.WfDescriptionInfo;
import com.lormeza.syncservice.watchface.WfDescriptionProcess;

import marker.Keep2;
import thread.HandlerThreadFactory;

/**
 * 表盘处理器
 * <p>
 * 在工作线程中生成表盘文件，并通过监听器回调打包结果。
 */
public final class WatchFaceProcessor {

    /**
     * 本类的静态实例
     */
    public static WatchFaceProcessor instance;

    /**
     * 表盘文件打包监听器
     * <p>
     * 用于接收表盘文件打包操作的回调通知。
     */
    public WatchFaceFilePackingListener listener;

    /**
     * 工作线程的Handler，用于异步处理表盘操作
     */
    public final WatchFaceHandler handler;

    /**
     * 构造函数
     * <p>
     * 初始化工作线程和Handler。
     */
    public WatchFaceProcessor() {
        final String HANDLER_NAME = "com.lormeza.syncservice.watchfaceporcessor.handler";
        // The Handler needs a non-null looper, and HandlerThread.getLooper returns null for a
        // thread that is not alive, so the factory must hand back a started thread.
        HandlerThread thread = HandlerThreadFactory.create(HANDLER_NAME);
        handler = new WatchFaceHandler(thread.getLooper());
    }

    /**
     * 表盘生成参数
     */
    public final static class GenerateInfo {
        /**
         * 上下文
         */
        public Context context;

        public String watchFaceName;

        public int width;

        public int height;

        /**
         * 设备形状
         */
        public WizDeviceShape shape;
    }

    /**
     * WatchFace处理Handler
     * <p>
     * 在工作线程中处理表盘相关的消息。
     */
    @Keep2
    public final class WatchFaceHandler extends Handler {

        /**
         * 构造函数
         *
         * @param looper 要绑定的Looper
         */
        public WatchFaceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Only code 100 is handled; any other message is ignored with no callback. msg.obj
            // must be a GenerateInfo or null, since any other type fails the cast.
            final int MSG_GENERATE_WATCH_FACE = 100;
            if(msg.what == MSG_GENERATE_WATCH_FACE){
                GenerateInfo info = (GenerateInfo)msg.obj;
                if (info == null) {
                    WizManager.printLog("WatchFaceProcessor", "MSG_GENERATE_WATCH_FACE, no GenerateWatchFaceInfo, watchFaceFilePackingListener = " + listener);
                    if (listener != null) {
                        listener.onWatchFaceFilePackingResult(WizCommonResultCode.WIZ_FAILED, "");
                    }
                    return;
                }
                // Rejects a missing context or a null or empty name before any generation work
                // starts.
                if(info.context == null || TextUtils.isEmpty(info.watchFaceName)){
                    WizManager.printLog("WatchFaceProcessor", "MSG_GENERATE_WATCH_FACE, invalid param, watchFaceFilePackingListener = " + listener);
                    if (listener != null) {
                        listener.onWatchFaceFilePackingResult(WizCommonResultCode.WIZ_FAILED, "");
                    }
                    return;
                }
                // Only a round shape selects the circle frame; any other shape, including null,
                // passes false.
                final boolean useCircleFrame = (info.shape == WizDeviceShape.WIZ_SHAPE_ROUND);
                WfDescriptionInfo descInfo = WfDescriptionProcess.generateCustomWfDescription(info.context, info.watchFaceName, info.width, info.height, useCircleFrame);
                WizManager.printLog("WatchFaceProcessor", "MSG_GENERATE_WATCH_FACE, WfDescriptionInfo descInfo:" + descInfo);
                if (descInfo == null) {
                    WizManager.printLog("WatchFaceProcessor", "MSG_GENERATE_WATCH_FACE, generate wf description failed, watchFaceFilePackingListener = " + listener);
                    if (listener != null) {
                        listener.onWatchFaceFilePackingResult(WizCommonResultCode.WIZ_FAILED, "");
                    }
                    return;
                }
                // An empty or null raw result counts as failure. With no listener set, the work
                // still runs and the outcome is only logged.
                String wfRaw = WfDescriptionProcess.generateWfRaw(info.context, descInfo);
                WizManager.printLog("WatchFaceProcessor", new StringBuilder("MSG_GENERATE_WATCH_FACE, generate wf result: ").append(wfRaw).append(" watchFaceFilePackingListener = ").append(listener).toString());
                if(listener != null){
                    if(TextUtils.isEmpty(wfRaw)){
                        listener.onWatchFaceFilePackingResult(WizCommonResultCode.WIZ_FAILED, "");
                    }else{
                        listener.onWatchFaceFilePackingResult(WizCommonResultCode.WIZ_SUCCESS, wfRaw);
                    }
                }
            }
        }
    }
}
