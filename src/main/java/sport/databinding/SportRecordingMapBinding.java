/*
 * Drives a recording screen's map panel from two view models. The GPS signal level selects three
 * signal icons or a progress bar, a show-map LiveData toggles the map container, and a map-ready
 * LiveData decides whether a GPS tip text appears. Setters and p only OR bits into mDirtyFlags.
 * executeBindings takes and clears them under the lock, recomputes only values whose input bits
 * are set, then flushes the two included bindings, which also receive the view models. Bits 1 to
 * 16 come from p, 32 and 64 from the setters and 128 from invalidateAll; larger bits only record
 * which branch the current pass took.
 */
package sport.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import annotation.NonNull;
import annotation.Nullable;
import com.transsion.module.sport.R;
import com.transsion.module.sport.view.adapter.BindAdapter;
import com.transsion.module.sport.view.widget.MapView;
import com.transsion.module.sport.viewmodel.MapViewModel;
import com.transsion.module.sport.viewmodel.SportRunningRecordActivityViewModel;
import graphics.DrawableLoader;

/**
 * An implementation of SportRunningMapBinding.
 */
public final class SportRecordingMapBinding extends SportRunningMapBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen binding slots. The view at index 0 includes recording_map_layout, whose binding
        // is stored at index 10, and the view at index 1 includes sport_map_tip_layout, stored at
        // index 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"recording_map_layout"}, new int[]{10}, new int[]{R.layout.recording_map_layout});
        sIncludes.setIncludes(1, new String[]{"sport_map_tip_layout"}, new int[]{9}, new int[]{R.layout.sport_map_tip_layout});
        // Views that have ids but no expressions; mapBindings places them at indices 11 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 11);
        sViewsWithIds.put(R.id.map_cover, 12);
        sViewsWithIds.put(R.id.iv_bg_map, 13);
        sViewsWithIds.put(R.id.tv_gps, 14);
        sViewsWithIds.put(R.id.iv_logo, 15);
    }

    /**
     * The constructor's invalidateAll overwrites this with 128 before any pass reads it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final ProgressBar mboundView4;
    @NonNull
    public final TextView tvGpsTip;

    public SportRecordingMapBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SportRecordingMapBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The included bindings at 10 and 9 and the id-only views at 11, 12, 13 and 15 are handed
        // to the superclass together with indices 1 to 3.
        super(bindingComponent, root, (SportRunningRecordBinding) bindings[10], (RelativeLayout) bindings[3], (ImageView) bindings[2], (ImageView) bindings[13], (ImageView) bindings[15], (MapView) bindings[11], (View) bindings[12], (MapBinding) bindings[9], (RelativeLayout) bindings[1]);
        ViewDataBinding includedBinding = this.includedLayout;
        // Each include is registered as contained in this binding; a null include is skipped.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        this.mapContainer.setTag(null);
        this.backButton.setTag(null);
        ViewDataBinding topBarBinding = this.includedBar;
        if (topBarBinding != null) {
            setContainedBinding(topBarBinding);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        mboundView0 = (ImageView) bindings[4];
        mboundView0.setTag(null);
        mboundView1 = (ImageView) bindings[5];
        mboundView1.setTag(null);
        mboundView2 = (ImageView) bindings[6];
        mboundView2.setTag(null);
        mboundView4 = (ProgressBar) bindings[7];
        mboundView4.setTag(null);
        tvGpsTip = (TextView) bindings[8];
        tvGpsTip.setTag(null);
        this.model.setTag(null);

        // Stores this binding on the root view under the library's dataBinding key so it can be
        // looked up from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void setRunningModel(@Nullable SportRunningRecordActivityViewModel RunningModel) {
        this.runningModel = RunningModel;
        synchronized (this) {
            // Bit 64 is part of masks 252, 196, 200 and 192, so a new running model recomputes the
            // signal, map and tip values and is passed to the included record layout.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MapViewModel mapViewModel = this.mapModel;
        SportRunningRecordActivityViewModel sportRunningRecordActivityViewModel = this.runningModel;
        int signalLevel;
        boolean signalOff;
        boolean signalMid;
        Drawable drawableFromResource;
        Drawable drawableFromResource2;
        int gpsVisibility;
        int progressVisibility;
        androidx.lifecycle.MutableLiveData<Boolean> showMapData;
        Boolean showMapValue;
        boolean mapVisible;
        int mapFrameVisibility;
        // 252 is bits 4, 8, 16, 32, 64 and 128, every input of the signal, map or tip values. A
        // missing model or LiveData value unboxes to level 0.
        if ((dirtyFlags & 252) != 0) {
            androidx.lifecycle.MutableLiveData<Integer> signalData = null;
            if (sportRunningRecordActivityViewModel != null) {
                signalData = sportRunningRecordActivityViewModel.gpsSignalLevel;
            }
            // Registers gpsSignalLevel as observed field 2; p turns a change of field 2 into bit
            // 4.
            updateLiveDataRegistration(2, signalData);
            signalLevel = ViewDataBinding.safeUnbox(signalData != null ? signalData.getValue() : null);
            // signalOff covers every negative level; bits 2097152 and 1048576 record the outcome
            // for later steps in this pass.
            signalOff = signalLevel <= -1;
            if ((dirtyFlags & 252) != 0) {
                if (signalOff) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
            // 196 is bits 4, 64 and 128, the inputs of the icons. Example: level 2 gives the good
            // drawable on mboundView2 and mboundView1; level 1 gives off on mboundView2 and good
            // on mboundView1; level -2 hides all three icons (8 is View.GONE) and shows the
            // progress bar (0 is View.VISIBLE).
            if ((dirtyFlags & 196) != 0) {
                boolean signalStrong = signalLevel >= 2;
                signalMid = signalLevel >= 1;
                boolean signalBad = signalLevel == -2;
                if ((dirtyFlags & 196) != 0) {
                    if (signalStrong) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if ((dirtyFlags & 196) != 0) {
                    if (signalMid) {
                        dirtyFlags |= 524288;
                        dirtyFlags |= 33554432;
                    } else {
                        dirtyFlags |= 262144;
                        dirtyFlags |= 16777216;
                    }
                }
                if ((dirtyFlags & 196) != 0) {
                    if (signalBad) {
                        dirtyFlags |= 2048;
                        dirtyFlags |= 8388608;
                    } else {
                        dirtyFlags |= 1024;
                        dirtyFlags |= 4194304;
                    }
                }
                drawableFromResource = DrawableLoader.getDrawable(this.mboundView2.getContext(), signalStrong ? R.drawable.sport_ic_gps_signal_good : R.drawable.sport_ic_gps_signal_off);
                drawableFromResource2 = DrawableLoader.getDrawable(this.mboundView1.getContext(), signalMid ? R.drawable.sport_ic_gps_signal_good : R.drawable.sport_ic_gps_signal_off);
                gpsVisibility = signalBad ? 8 : 0;
                progressVisibility = signalBad ? 0 : 8;
            } else {
                progressVisibility = 0;
                drawableFromResource = null;
                drawableFromResource2 = null;
                gpsVisibility = 0;
                signalMid = false;
            }
            // 200 is bits 8, 64 and 128. showMap is registered as field 3; a null value counts as
            // false, which gives mapContainer visibility 8.
            if ((dirtyFlags & 200) != 0) {
                showMapData = null;
                if (sportRunningRecordActivityViewModel != null) {
                    showMapData = sportRunningRecordActivityViewModel.showMap;
                }
                updateLiveDataRegistration(3, showMapData);
                if (showMapData != null) {
                    showMapValue = showMapData.getValue();
                } else {
                    showMapValue = null;
                }
                mapVisible = ViewDataBinding.safeUnbox(showMapValue);
                if ((dirtyFlags & 200) != 0) {
                    if (mapVisible) {
                        dirtyFlags |= 131072;
                    } else {
                        dirtyFlags |= 65536;
                    }
                }
                mapFrameVisibility = mapVisible ? 0 : 8;
            } else {
                showMapData = null;
                showMapValue = null;
                mapFrameVisibility = 0;
                mapVisible = false;
            }
        } else {
            progressVisibility = 0;
            drawableFromResource = null;
            signalLevel = 0;
            drawableFromResource2 = null;
            gpsVisibility = 0;
            signalOff = false;
            signalMid = false;
            showMapData = null;
            showMapValue = null;
            mapFrameVisibility = 0;
            mapVisible = false;
        }
        Drawable drawableFromResource3;
        // Bit 262144 means the level is below 1: level 0 gives mboundView0 the
        // sport_ic_gps_signal_bad drawable, and negative levels give the off drawable.
        if ((dirtyFlags & 262144) != 0) {
            boolean signalWeak = signalLevel >= 0;
            if ((dirtyFlags & 262144) != 0) {
                if (signalWeak) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            drawableFromResource3 = DrawableLoader.getDrawable(this.mboundView0.getContext(), signalWeak ? R.drawable.sport_ic_gps_signal_bad : R.drawable.sport_ic_gps_signal_off);
        } else {
            drawableFromResource3 = null;
        }
        // Bit 2097152 means no signal. showMap is read again here because the block above runs
        // only for mask 200. Example: if only mapReady changed (bit 16), mapVisible is still false
        // at this point and is now taken from the LiveData.
        if ((dirtyFlags & 2097152) != 0) {
            if (sportRunningRecordActivityViewModel != null) {
                showMapData = sportRunningRecordActivityViewModel.showMap;
            }
            updateLiveDataRegistration(3, showMapData);
            mapVisible = ViewDataBinding.safeUnbox(showMapData != null ? showMapData.getValue() : showMapValue);
            if ((dirtyFlags & 200) != 0) {
                if (mapVisible) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
        }
        // At level 1 or above mboundView0 gets the good drawable. When mask 196 is clear the
        // drawable is dropped, since the icons are not applied in that case.
        if ((dirtyFlags & 196) != 0) {
            if (signalMid) {
                drawableFromResource3 = DrawableLoader.getDrawable(this.mboundView0.getContext(), R.drawable.sport_ic_gps_signal_good);
            }
        } else {
            drawableFromResource3 = null;
        }
        // The tip is only considered while there is no GPS signal and the map is shown
        if ((dirtyFlags & 252) != 0) {
            // From here on, mapVisible is true only when there is no signal and showMap is true;
            // bit 32768 records that case.
            if (!signalOff) {
                mapVisible = false;
            }
            if ((dirtyFlags & 252) != 0) {
                if (mapVisible) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
        } else {
            mapVisible = false;
        }
        boolean showTip;
        // mapReady is read from the map model and registered as field 4 only in that no-signal,
        // map-shown case. A null map model or value counts as not ready, so the tip is wanted.
        if ((dirtyFlags & 32768) != 0) {
            androidx.lifecycle.LiveData mapReadyData = null;
            if (mapViewModel != null) {
                mapReadyData = mapViewModel.mapReady;
            }
            updateLiveDataRegistration(4, mapReadyData);
            boolean mapReady = ViewDataBinding.safeUnbox(mapReadyData != null ? (Boolean) mapReadyData.getValue() : null);
            showTip = !mapReady;
        } else {
            showTip = false;
        }
        int tipVisibility;
        // Example: level -1, showMap true and mapReady false give tipVisibility 0 (shown). Once
        // mapReady turns true, p sets bit 16 and the next pass hides the tip (8).
        if ((dirtyFlags & 252) != 0) {
            if (!mapVisible) {
                showTip = false;
            }
            if ((dirtyFlags & 252) != 0) {
                if (showTip) {
                    dirtyFlags |= 134217728;
                } else {
                    dirtyFlags |= 67108864;
                }
            }
            tipVisibility = showTip ? 0 : 8;
        } else {
            tipVisibility = 0;
        }
        // The record layout include gets the running model only on bit 64 or 128; the bar include
        // below gets the map model on bit 32 or 128.
        if ((dirtyFlags & 192) != 0) {
            this.includedLayout.setViewModel(sportRunningRecordActivityViewModel);
        }
        if ((dirtyFlags & 200) != 0) {
            this.mapContainer.setVisibility(mapFrameVisibility);
        }
        // Press alpha depends on no variable, so it is applied only on a full invalidation.
        if ((dirtyFlags & 128) != 0) {
            BindAdapter.setPressAlpha(this.backButton, 0, 0.0f);
        }
        if ((dirtyFlags & 160) != 0) {
            this.includedBar.setMapViewModel(mapViewModel);
        }
        if ((dirtyFlags & 196) != 0) {
            this.mboundView0.setImageDrawable(drawableFromResource3);
            this.mboundView0.setVisibility(gpsVisibility);
            this.mboundView1.setImageDrawable(drawableFromResource2);
            this.mboundView1.setVisibility(gpsVisibility);
            this.mboundView2.setImageDrawable(drawableFromResource);
            this.mboundView2.setVisibility(gpsVisibility);
            this.mboundView4.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 252) != 0) {
            this.tvGpsTip.setVisibility(tipVisibility);
        }
        // The includes are flushed inside this pass so their views update together with this
        // layout's views.
        executeBindingsOn(this.includedBar);
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        // The includes are invalidated too, so the first pass refreshes every view, including the
        // included ones.
        this.includedBar.invalidateAll();
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean p(int localFieldId, int sourceLevel, Object obj) {
        boolean flag = false;
        switch (localFieldId) {
            case 0:
                if (sourceLevel == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        flag = true;
                    }
                }
                return flag;
            case 1:
                if (sourceLevel == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                        flag = true;
                    }
                }
                return flag;
            case 2:
                if (sourceLevel == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                        flag = true;
                    }
                }
                return flag;
            case 3:
                if (sourceLevel == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                        flag = true;
                    }
                }
                return flag;
            case 4:
                if (sourceLevel == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                        flag = true;
                    }
                }
                return flag;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the LiveData observed by the includes follows the same lifecycle owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBar.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the map model id and 27 the running model id; any other id is reported as not
        // handled.
        if (22 == variableId) {
            setMapModel((MapViewModel) variable);
        } else if (27 == variableId) {
            setRunningModel((SportRunningRecordActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setMapModel(@Nullable MapViewModel MapModel) {
        this.mapModel = MapModel;
        synchronized (this) {
            // Bit 32 is part of masks 252 and 160, so a new map model re-evaluates the tip and is
            // passed to the bar include.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
}
