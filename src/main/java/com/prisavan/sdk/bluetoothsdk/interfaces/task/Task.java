/*
 * Base for a queued command: a subclass builds the bytes to send, parses replies and handles error
 * codes. Each task owns a main-looper handler that, once armed by scheduleTimeout, ends the task
 * with code 403 after 10 seconds, through its listener if set or else by onError then complete.
 * complete() goes through release(), which cancels that pending timeout and drops the request
 * callback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import device.callback.BaseCallback;

import host.ImageResultHost;

import annotation.NonNull;

/**
 * 任务基类
 */

public abstract class Task {
    //任务正在被发送（writing），发送完成，或者失败 的状态回调
    public ImageResultHost listener;

    //定义优先级
    public enum Priority {
        Normal(0),
        Top(1),
        High(2),
        Urgent(3);

        private int value = 0;

        //按数值取优先级，未知数值返回Normal
        public static Priority valueOf(int i) {
            if (i == 0) {
                return Normal;
            }
            if (i == 1) {
                return Top;
            }
            if (i == 2) {
                return High;
            }
            if (i == 3) {
                return Urgent;
            }
            return Normal;
        }

        private Priority(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    //当前任务的优先级，默认为normal
    public Priority priority = Priority.Normal;
    public BaseCallback request;

    public final TaskHandler handler = new TaskHandler(Looper.getMainLooper());

    public final class TaskHandler extends Handler {


        public TaskHandler(Looper mainLooper) {
            super(mainLooper);
        }

        //10秒后发送超时消息
        public final void scheduleTimeout() {
            // Removing any pending 403 first means a second call restarts the 10-second window
            // instead of queuing a second timeout; handler here is the owning task's field, the
            // same instance for the handler each task creates.
            removeMessages(403);
            Message message = handler.obtainMessage();
            message.what = 403;
            handler.sendMessageDelayed(message, 10000);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 403:
                    // With TaskManager as listener, code 403 clears taskBusy, dispatches the next
                    // task and then calls onError(403) on this one.
                    if (listener != null) {//有回调，继续通知该任务完成，回调方法中，不会调用到complete
                        listener.onTaskFinished(Task.this, 403);
                    } else {
                        //直接放任务结束
                        onError(403);
                        complete();
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }


    //任务要发送的数据
    public abstract byte[] buildData();

    public abstract void onError(int i);

    public abstract DataParseState parseResponse(byte[] bytes);

    public void complete() {
        release();
    }

    /**
     * Final, so a subclass cannot change these two steps; afterwards request is null.
     */
    public final void release() {
        handler.removeMessages(403);
        request = null;
    }

    public Task(BaseCallback request) {
        this.request = request;
    }

    public Task() {
    }
}
