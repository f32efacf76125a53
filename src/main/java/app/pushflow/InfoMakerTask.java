/*
 * Builds the push information off the caller's thread by calling PushInfoMaker.makePushInfos, then
 * reports through the maker's callback: onInfos with the result, or onError if anything is thrown.
 * Each exception is turned into an SFError before it is delivered.
 */
package app.pushflow;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.error.SFException;

import logging.Logger2;

import java.util.ArrayList;

public final class InfoMakerTask implements Runnable {

    public final PushInfoMaker maker;
    public final ArrayList files;
    public final int blockSize;
    public final int maxDataLen;
    public final boolean forceRebuild;

    public InfoMakerTask(PushInfoMaker maker, ArrayList files, int blockSize, boolean forceRebuild) {
        this.maker = maker;
        this.files = files;
        this.blockSize = blockSize;
        // The data length handed to makePushInfos is fixed at 4096 and is not taken from a
        // constructor argument.
        this.maxDataLen = 4096;
        this.forceRebuild = forceRebuild;
    }

    @Override
    public final void run() {
        ArrayList files = this.files;
        int blockSize = this.blockSize;
        int maxDataLen = this.maxDataLen;
        boolean forceRebuild = this.forceRebuild;
        Logger2.info("SFPushInfoMaker", "callMakePushInfos");
        try {
            PushInfos pushInfos = PushInfoMaker.makePushInfos(files, blockSize, maxDataLen, forceRebuild);
            maker.callback.onInfos(pushInfos);
        } catch (Exception e) {
            Logger2.error("SFPushInfoMaker", "callMakePushInfos exception.ex=" + e.toString());
            e.printStackTrace();
            // Only an exception whose class is exactly SFException keeps its own code and message,
            // since getClass is compared; any other exception, subclasses included, becomes code
            // 100.
            SFError error = e.getClass() == SFException.class ? new SFError(((SFException) e).getCode(), e.getMessage()) : new SFError(100, "callMakePushInfos error." + e.getMessage());
            maker.callback.onError(error);
        }
    }
}
