/*
 * Turns one custom-background query result into a WatchInfo for owner.file and adds it to
 * owner.outer.results. Either outcome notifies one thread waiting on owner.outer.lock when
 * owner.outer.ready is set; a failure adds no entry.
 */
package app.watch;

import com.inuker.bluetooth.library.jieli.dial.WatchInfo;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

import app.log.Logger;

public final class CustomBgInfoCallback implements OnWatchOpCallback {
    public final WatchFileTask owner;

    public final String version;

    public CustomBgInfoCallback(WatchFileTask owner, String version) {
        this.owner = owner;
        this.version = version;
    }

    @Override
    public final void onSuccess(Object value) {
        String result = (String)value;
        Logger.i(new StringBuilder("getCustomWatchBgInfo >>> -onSuccess- result = ").append(result).append(", path = ")
                .append(owner.file.getPath()).toString());
        // Keep only the upper-cased file name, prefixed with "/".
        if (result != null && !"null".equals(result)) {
            StringBuilder builder = new StringBuilder("/");
            if (result != null) {
                int lastIndexOf = result.lastIndexOf("/");
                if (lastIndexOf > -1) {
                    result = result.substring(lastIndexOf + 1);
                }
            }
            result = builder.append(result.toUpperCase()).toString();
        }

        // Size is file.getSize() times 4096; status is 1 and the version comes from the
        // constructor.
        WatchInfo info = (new WatchInfo()).setName(owner.file.getName()).setFatFile(owner.file).setVersion(version).setSize(owner.file.getSize() * 4L * 1024L).setStatus(1).setCustomBgFatPath(result);
        owner.outer.results.add(info);

        // notify wakes at most one waiter, and only when ready is true at this moment.
        synchronized(owner.outer.lock) {
            if (owner.outer.ready) {
                owner.outer.lock.notify();
            }
        }

    }

    @Override
    public final void onFailed(BaseError error) {
        synchronized(owner.outer.lock) {
            boolean ready = owner.outer.ready;
            if (ready) {
                owner.outer.lock.notify();
            }
        }
    }
}
