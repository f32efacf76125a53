package app.pushflow;

import com.lordanix.siflicore.error.SFException;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for the watch push SDK's push info maker: the files to push, largest first, with the
 * push type and slice size; no files is error 15.
 */
public final class PushInfoMaker {
    public PushCallback callback;

    @SuppressWarnings("unchecked")
    public static PushInfos makePushInfos(ArrayList files, int type, int maxDataLen, boolean forceRebuild) throws SFException {
        if (files == null || files.isEmpty()) {
            throw new SFException(15, "files count is 0");
        }
        ArrayList<PushFile> sorted = new ArrayList<PushFile>(files);
        Collections.sort(sorted, new FileSizeComparator());
        return new PushInfos(type, maxDataLen, sorted);
    }
}
