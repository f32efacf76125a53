package androidx.camera.core.imagecapture;

import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

/**
 * Shrunk name of a dial switch callback whose result nobody needs.
 */
public final class v_2 implements OnWatchOpCallback<FatFile> {
    @Override
    public void onSuccess(FatFile result) {
    }

    @Override
    public void onFailed(BaseError error) {
    }
}
