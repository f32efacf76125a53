package androidx.camera.core.imagecapture;

import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

/**
 * Dial switch callback whose result nobody needs: both outcomes are ignored.
 */
public final class IgnoredDialSwitchCallback implements OnWatchOpCallback<FatFile> {
    @Override
    public void onSuccess(FatFile result) {
    }

    @Override
    public void onFailed(BaseError error) {
    }
}
