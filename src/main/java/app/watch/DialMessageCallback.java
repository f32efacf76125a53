/*
 * Handles the message read for one dial file and drives the one-at-a-time walk through
 * manager.pendingFatFiles. The message text is matched against three marker strings to sort the
 * file into the photo dial, the server dial list or the system dial list. Each reply removes its
 * file from the pending list. While files remain, another request is posted; when the list
 * empties, a summary is logged and the update listener gets the server dials and completion.
 */
package app.watch;

import android.util.Log;

import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

public final class DialMessageCallback implements OnWatchOpCallback<String> {
    public final WatchDialManager manager;
    public final FatFile fatFile;

    public DialMessageCallback(WatchDialManager manager, FatFile fatFile) {
        this.manager = manager;
        this.fatFile = fatFile;
    }

    @Override
    public void onSuccess(String s) {
        Log.e(WatchDialManager.TAG, "获取杰理文件系统成功-[getWatchMessage] = " + s);
        if (s != null) {
            // A message with the first marker replaces picFatFile, so if several files match, the
            // last one read wins.
            if (s.contains("11111111-1111-1111-1111-111111111111")) {
                manager.picFatFile = this.fatFile;
                Log.e(WatchDialManager.TAG, "获取杰理文件系统成功-[照片表盘信息] = " + this.manager.picFatFile.toString());
            }
            if (s.contains("22222222-2222-2222-2222-222222222222")) {
                // The contains check keeps a file from being listed twice if its message is read
                // again in the same pass.
                if (!manager.serverFatFiles.contains(fatFile)) {
                    manager.serverFatFiles.add(fatFile);
                    Log.e(WatchDialManager.TAG, "获取杰理文件系统成功-[服务器表盘信息] = " + fatFile.toString());
                }
            }
            // This is recomputed after every reply, so the name always follows the first server
            // dial in list order.
            if (manager.serverFatFiles.size() > 0) {
                manager.currentServerDialName = manager.serverFatFiles.get(0).getName();
            }
            if (s.contains("00000000-0000-0000-0000-000000000000")) {
                if (!manager.systemFatFiles.contains(fatFile)) {
                    manager.systemFatFiles.add(fatFile);
                    Log.e(WatchDialManager.TAG, "获取杰理文件系统成功-[系统表盘信息] = " + fatFile.toString());
                }
            }
        }

        // Removal happens even for a null message, so a file that returns no text still advances
        // the walk.
        manager.pendingFatFiles.remove(fatFile);
        // The else branch posts a NextDialLoader after 5 ms, so each request is sent only after
        // the previous reply arrives.
        if (manager.pendingFatFiles.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append("杰理表盘系统更新=============================Start")
                    .append("\t\t\t\n")
                    .append("[照片表盘] picFatFile = ")
                    .append(manager.picFatFile == null ? "NULL" : manager.picFatFile.getPath());
            for (FatFile serverFatFile : manager.serverFatFiles) {
                sb.append("\t\t\t\n")
                        .append("[服务器表盘] serverFatFile = ")
                        .append(serverFatFile == null ? "NULL" : serverFatFile.getPath());
            }
            for (FatFile systemFatFile : manager.systemFatFiles) {
                sb.append("\t\t\t\n")
                        .append("[系统表盘] systemFatFile = ")
                        .append(systemFatFile == null ? "NULL" : systemFatFile.getPath());
            }
            sb.append("\t\t\t\n")
                    .append("[当前的服务器表盘] serverFatFile = ")
                    .append(manager.currentServerDialName == null ? "【还未设置】" : manager.currentServerDialName)
                    .append("\n杰理表盘系统更新=============================End");

            Log.e(WatchDialManager.TAG, sb.toString());

            if (manager.updateListener != null) {
                manager.updateListener.onDialsLoaded(manager.serverFatFiles);
                manager.updateListener.onUpdateComplete();
            }

        } else
            manager.mainHandler.postDelayed(new NextDialLoader(this), 5);
    }

    @Override
    public void onFailed(BaseError baseError) {
        // A failure stops the walk: the file stays pending and no next request is posted, so
        // onUpdateComplete does not follow.
        Log.e(WatchDialManager.TAG, "-initWatchServiceDials-JL-SDK 获取单个表盘信息失败 err:" + baseError + " ,filePath = " + fatFile.getPath());
        if (manager.updateListener != null) {
            manager.updateListener.onUpdateFailed(baseError);
        }
    }
}
