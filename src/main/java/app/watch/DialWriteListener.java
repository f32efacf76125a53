package app.watch;

/**
 * 上传表盘的监听器接口
 */
public interface DialWriteListener extends WatchCallbackBase {

}
