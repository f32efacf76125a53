/*
 * Reports the result of setting the current dial as a DialError to a WatchFileCreator: code 0 and
 * a success message with the file path, or the error's sub code and a failure message with its
 * text. Messages are formatted with Locale.CHINA.
 */
package app.watch;

import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

import java.util.Locale;

public final class WatchDialCallback implements OnWatchOpCallback {
    public final WatchFileCreator callback;

    public WatchDialCallback(WatchFileCreator callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        FatFile file = (FatFile)result;
        String message = String.format(Locale.CHINA, "----设置当前表盘----\n结果: 成功，路径：%s", file.getPath());

        DialError error = new DialError(0, message);
        callback.onDialChanged(error);
    }

    @Override
    public final void onFailed(BaseError error) {
        String message = String.format(Locale.CHINA, "----设置当前表盘----\n结果: 失败，发送异常，%s", error.getMessage());

        DialError bleError = new DialError(error.getSubCode(), message);
        callback.onDialChanged(bleError);
    }
}
