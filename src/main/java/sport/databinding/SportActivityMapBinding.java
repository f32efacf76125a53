/*
 * Binds text views on a sport share screen to a SportRunDetailViewModel (distance, duration, date,
 * pace, calories) and a SportActivityShareViewModel (sport type, average pace). Setters and
 * LiveData change callbacks only set bits in mDirtyFlags under the object lock. e then takes a
 * snapshot of those bits, clears them, recomputes only the value groups whose masks they hit, and
 * writes those views. Each LiveData goes to x with a local field id that p maps back to one low
 * dirty bit, so the ids must stay in step in both methods. m forces a full rebind through bit
 * 2048, which every group mask contains.
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.a0_2;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.TextViewBindings;
import com.transsion.common.global.Contants;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.sport.R;
import com.transsion.module.sport.viewmodel.MapViewModel;
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;
import com.transsion.module.sport.viewmodel.SportRunDetailViewModel;

public final class SportActivityMapBinding extends SportActivityShareBinding2 {

    /**
     * Maps layout ids that have no binding expression to their slots in the bindings array:
     * map_logo to 9 and tv_duration_text to 10.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits 1 to 128 mark changed LiveData, one per local field id 0 to 7. Bit 512 marks a new
     * shareStatus, 1024 a new shareViewModel and 2048 a full rebind. Higher bits record which
     * branch e took for a conditional value.
     */
    public long mDirtyFlags;
    @androidx.annotation.NonNull
    public final TextView paceLabel;
    @androidx.annotation.NonNull
    public final TextView speedLabel;

    /**
     * Reached through w for variable id 22, but the value is neither stored nor marked dirty, so
     * setting it starts no rebind.
     */
    @Override
    public final void setMapViewModel(@androidx.annotation.Nullable MapViewModel mapViewModel) {
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.map_logo, 9);
        sparseIntArray.put(R.id.tv_duration_text, 10);
    }

    public SportActivityMapBinding(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable DataBindingComponent component) {
        // The count 11 covers slots 0 to 10, and the private constructor casts the slots by
        // position, so a slot change here or in VIEWS_WITH_IDS must be matched there.
        this(component, view, a0_2.o(component, view, 11, null, VIEWS_WITH_IDS));
    }

    private SportActivityMapBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 9 is the map logo listed in VIEWS_WITH_IDS. The 8 passed up equals the number of
        // local field ids, 0 to 7, that p handles.
        super(component, root, 8, (ConstraintLayout) bindings[0], (ImageView) bindings[9], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[2]);
        // -1 sets every bit, but the call to m at the end replaces it with the full-rebind bit
        // 2048.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        TextView textViewLabelForPace = (TextView) bindings[6];
        this.paceLabel = textViewLabelForPace;
        textViewLabelForPace.setTag(null);
        TextView textViewSpeedLabel = (TextView) bindings[8];
        this.speedLabel = textViewSpeedLabel;
        textViewSpeedLabel.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        // Tags the root view with this binding under the library's dataBinding id, so the binding
        // can be found again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        m();
    }

    @Override
    public final void setShareViewModel(@androidx.annotation.Nullable SportActivityShareViewModel shareViewModel) {
        // The model is stored before the dirty bit is set, so the next e reads it. Bit 1024
        // appears only in the sport type and average pace masks (3144, 3080) and in the shared
        // style mask (3816).
        this.shareViewModel = shareViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        // 29 is the same id that w routes to this setter.
        notifyPropertyChanged(29);
        r();
    }

    @Override
    public final void setShareStatus(@androidx.annotation.Nullable SportRunDetailViewModel shareStatus) {
        // Bit 512 is in every shareStatus group mask, so a new model recomputes its distance,
        // pace, duration, date and calories values together.
        this.shareStatus = shareStatus;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(30);
        r();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock, so a change that arrives during
        // binding sets bits for the next pass instead of being wiped by a later reset.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SportRunDetailViewModel sportRunDetailViewModel = this.shareStatus;
        SportActivityShareViewModel sportActivityShareViewModel = this.shareViewModel;
        // 2563 is 2048|512|2|1: a full rebind, a new shareStatus, or a change in either distance
        // LiveData.
        long distanceFlags = dirtyFlags & 2563L;
        String distanceUnit;
        int distanceUnitStyle;
        if (distanceFlags != 0L) {
            distanceUnitStyle = R.style.text_60_regular_999;
            boolean isSpecialLanguage = Contants.isSpecialLanguage();
            if (distanceFlags != 0L) {
                dirtyFlags |= isSpecialLanguage ? 524288L : 262144L;
            }
            // Special languages get the literal "km" in place of the localized sport_unit_km
            // string.
            distanceUnit = isSpecialLanguage ? "km" : this.secondTextView.getResources().getString(R.string.sport_unit_km);
        } else {
            distanceUnitStyle = 0;
            distanceUnit = null;
        }
        int valueStyle;
        int unitStyle;
        // 3816 is the union of the calories, pace and average pace masks, so the shared value and
        // unit styles are set whenever any of those three views is rewritten.
        if ((dirtyFlags & 3816L) != 0L) {
            valueStyle = R.style.text_60_din_medium_black;
            unitStyle = R.style.text_21_regular_999;
        } else {
            valueStyle = 0;
            unitStyle = 0;
        }
        boolean isLongDistance;
        int paceVisibility;
        int speedVisibility;
        String calories;
        String paceLabelText;
        String paceUnit;
        String pace;
        String distanceText;
        String durationTime;
        String dateTime;
        // 2743 ORs every shareStatus group mask. When none of them is hit, all values derived from
        // the model stay null or 0, and no view that uses them is written.
        if ((dirtyFlags & 2743L) != 0L) {
            long distanceTextFlags = dirtyFlags & 2563L;
            if (distanceTextFlags != 0L) {
                MutableLiveData<String> distanceTextData;
                LiveData totalDistanceData;
                if (sportRunDetailViewModel != null) {
                    distanceTextData = sportRunDetailViewModel.distanceText;
                    totalDistanceData = sportRunDetailViewModel.distanceValue;
                } else {
                    totalDistanceData = null;
                    distanceTextData = null;
                }
                // The index given to x is the local field id that p maps back to a dirty bit: here
                // 0 goes to bit 1 and 1 goes to bit 2.
                x(0, distanceTextData);
                x(1, totalDistanceData);
                distanceText = distanceTextData != null ? distanceTextData.getValue() : null;
                Float totalDistance = totalDistanceData != null ? (Float) totalDistanceData.getValue() : null;
                // A missing model or value counts as 0, which gives the short-distance style. For
                // example, 99.9 stays short and 100.0 switches to long.
                isLongDistance = (totalDistance == null ? 0.0f : totalDistance.floatValue()) >= 100.0f;
                if (distanceTextFlags != 0L) {
                    // Bits 131072 (long) and 65536 (short) are read back when the distance style
                    // is picked after all groups have been computed.
                    dirtyFlags |= isLongDistance ? 131072L : 65536L;
                }
            } else {
                isLongDistance = false;
                distanceText = null;
            }
            if ((dirtyFlags & 2592L) != 0L) {
                int motionType;
                LiveData paceData;
                if (sportRunDetailViewModel != null) {
                    // The motion type is read directly, not observed. A change to it alone marks
                    // nothing dirty, and its effect on labels and visibility shows only when bit
                    // 512 or 2048 is set.
                    motionType = sportRunDetailViewModel.getMotionType();
                    paceData = sportRunDetailViewModel.paceText;
                } else {
                    motionType = 0;
                    paceData = null;
                }
                x(5, paceData);
                // Type 2 selects speed wording with sport_km_h in parentheses. Any other type
                // selects pace wording with a slash and sport_unit_km in parentheses.
                boolean isSpeed = motionType == 2;
                if ((dirtyFlags & 2560L) != 0L) {
                    dirtyFlags |= isSpeed ? 8192L : 4096L;
                }
                if ((dirtyFlags & 2592L) != 0L) {
                    dirtyFlags |= isSpeed ? 33554432L : 16777216L;
                }
                pace = paceData != null ? (String) paceData.getValue() : null;
                // The label text and visibilities depend only on the model itself (2560), not on
                // the pace LiveData, so a change in pace value alone skips them.
                long labelFlags = dirtyFlags & 2560L;
                if (labelFlags != 0L) {
                    if (isSpeed) {
                        paceLabelText = this.paceLabel.getResources().getString(R.string.sport_avg_speed);
                    } else {
                        paceLabelText = this.paceLabel.getResources().getString(R.string.sport_average_pace);
                    }
                } else {
                    paceLabelText = null;
                }
                if (isSpeed) {
                    paceUnit = StringFormatKt.format2("(%s)", this.fourthTextView.getResources().getString(R.string.sport_km_h));
                } else {
                    paceUnit = StringFormatKt.format2("(/%s)", this.fourthTextView.getResources().getString(R.string.sport_unit_km));
                }
                if (labelFlags != 0L) {
                    // Type 0 hides paceLabel and fourthTextView (GONE) and shows speedLabel and
                    // fifthTextView. Any other type shows the pace pair and makes the speed pair
                    // INVISIBLE, which keeps its space; type 2 therefore shows the pace pair with
                    // speed wording.
                    boolean isDefaultMotion = motionType == 0;
                    if (labelFlags != 0L) {
                        dirtyFlags |= isDefaultMotion ? (8388608L | 134217728L) : (4194304L | 67108864L);
                    }
                    paceVisibility = isDefaultMotion ? 8 : 0;
                    speedVisibility = isDefaultMotion ? 0 : 4;
                } else {
                    speedVisibility = 0;
                    paceVisibility = 0;
                }
            } else {
                speedVisibility = 0;
                paceVisibility = 0;
                paceLabelText = null;
                paceUnit = null;
                pace = null;
            }
            // 2564 adds bit 4, the duration LiveData, to the model bit and the rebind bit.
            if ((dirtyFlags & 2564L) != 0L) {
                MutableLiveData<String> durationTimeData = sportRunDetailViewModel != null ? sportRunDetailViewModel.durationText : null;
                x(2, durationTimeData);
                durationTime = durationTimeData != null ? durationTimeData.getValue() : null;
            } else {
                durationTime = null;
            }
            if ((dirtyFlags & 2576L) != 0L) {
                MutableLiveData<String> dateTimeData = sportRunDetailViewModel != null ? sportRunDetailViewModel.dateText : null;
                x(4, dateTimeData);
                dateTime = dateTimeData != null ? dateTimeData.getValue() : null;
            } else {
                dateTime = null;
            }
            if ((dirtyFlags & 2688L) != 0L) {
                MutableLiveData<String> caloriesData = sportRunDetailViewModel != null ? sportRunDetailViewModel.caloriesText : null;
                x(7, caloriesData);
                calories = caloriesData != null ? caloriesData.getValue() : null;
            } else {
                calories = null;
            }
        } else {
            paceLabelText = null;
            dateTime = null;
            speedVisibility = 0;
            isLongDistance = false;
            durationTime = null;
            pace = null;
            paceVisibility = 0;
            calories = null;
            distanceText = null;
            paceUnit = null;
        }
        String speedLabelText;
        String averagePace;
        String averagePaceUnit;
        // 3144 is 2048|1024|64|8: a full rebind, a new shareViewModel, a sport type change, or an
        // average pace text change.
        if ((dirtyFlags & 3144L) != 0L) {
            MutableLiveData<Integer> sportTypeData;
            MutableLiveData<String> averagePaceData;
            if (sportActivityShareViewModel != null) {
                sportTypeData = sportActivityShareViewModel.sportTypeLiveData;
                averagePaceData = sportActivityShareViewModel.paceText;
            } else {
                averagePaceData = null;
                sportTypeData = null;
            }
            x(3, sportTypeData);
            x(6, averagePaceData);
            Integer sportType = sportTypeData != null ? sportTypeData.getValue() : null;
            averagePace = averagePaceData != null ? averagePaceData.getValue() : null;
            // Speed wording is chosen when a0_2.s applied to the boxed sport type returns 2. That
            // boxed value is null when the model or its value is missing.
            boolean isShareSpeed = a0_2.s(sportType) == 2;
            // The label needs only the sport type (3080, without bit 64), so a change in average
            // pace alone leaves the label untouched.
            if ((dirtyFlags & 3080L) != 0L) {
                dirtyFlags |= isShareSpeed ? 32768L : 16384L;
            }
            if ((dirtyFlags & 3144L) != 0L) {
                dirtyFlags |= isShareSpeed ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 3080L) != 0L) {
                speedLabelText = this.speedLabel.getResources().getString(isShareSpeed ? R.string.common_avg_speed : R.string.common_avg_pace);
            } else {
                speedLabelText = null;
            }
            // For pace the suffix is a single space, not a unit string.
            averagePaceUnit = isShareSpeed ? this.fifthTextView.getResources().getString(R.string.common_km_h) : " ";
        } else {
            speedLabelText = null;
            averagePaceUnit = null;
            averagePace = null;
        }
        // Distances of 100 and more use the smaller text style
        int distanceStyle = (dirtyFlags & 131072L) != 0L ? R.style.text_111_black : 0;
        int shortDistanceStyle = (dirtyFlags & 65536L) != 0L ? R.style.text_141_black : 0;
        // When distance is not being rebound, the style is forced to 0, but secondTextView is then
        // not written at all.
        long distanceBindFlags = dirtyFlags & 2563L;
        if (distanceBindFlags != 0L) {
            if (!isLongDistance) {
                distanceStyle = shortDistanceStyle;
            }
        } else {
            distanceStyle = 0;
        }
        // Visibility is written only on a full rebind or a new shareStatus, the same cases in
        // which motionType was read.
        if ((dirtyFlags & 2560L) != 0L) {
            TextViewBindings.setText(this.paceLabel, paceLabelText);
            this.paceLabel.setVisibility(paceVisibility);
            this.speedLabel.setVisibility(speedVisibility);
            this.fourthTextView.setVisibility(paceVisibility);
            this.fifthTextView.setVisibility(speedVisibility);
        }
        if ((dirtyFlags & 3080L) != 0L) {
            TextViewBindings.setText(this.speedLabel, speedLabelText);
        }
        if ((dirtyFlags & 2688L) != 0L) {
            TextView caloriesView = this.firstTextView;
            // Calories always get the sport_calories_unit suffix, using the value and unit styles
            // shared with the two pace views.
            BindAdapter.setSuffixedText(caloriesView, calories, caloriesView.getResources().getString(R.string.sport_calories_unit), valueStyle, unitStyle, 0);
        }
        if (distanceBindFlags != 0L) {
            BindAdapter.setSuffixedText(this.secondTextView, distanceText, distanceUnit, distanceStyle, distanceUnitStyle, 0);
        }
        if ((dirtyFlags & 2564L) != 0L) {
            TextViewBindings.setText(this.thirdTextView, durationTime);
        }
        if ((dirtyFlags & 2592L) != 0L) {
            BindAdapter.setSuffixedText(this.fourthTextView, pace, paceUnit, valueStyle, unitStyle, 0);
        }
        if ((dirtyFlags & 3144L) != 0L) {
            BindAdapter.setSuffixedText(this.fifthTextView, averagePace, averagePaceUnit, valueStyle, unitStyle, 0);
        }
        if ((dirtyFlags & 2576L) != 0L) {
            TextViewBindings.setText(this.sixthTextView, dateTime);
        }
    }

    @Override
    public final boolean k() {
        // Returns true while any bit, including a branch bit, is still pending.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            // Assignment, not OR. 2048 is in every group mask, so the next e recomputes and writes
            // all views; for example, 2048 & 2563 and 2048 & 3144 are both non-zero.
            this.mDirtyFlags = 2048L;
        }
        r();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        // Each case marks bit 1 << localFieldId: for example, 3 marks 8 (sport type) and 7 marks
        // 128 (calories). Unknown ids return false and mark nothing.
        switch (localFieldId) {
            case 0:
                return onChangeShareStatusDistanceText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeShareStatusTotalDistance((LiveData) object, fieldId);
            case 2:
                return onChangeShareStatusDurationTime((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeShareViewModelSportType((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeShareStatusDateTime((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeShareStatusPace((LiveData) object, fieldId);
            case 6:
                return onChangeShareViewModelPace((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeShareStatusCalories((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean w(int variableId, @androidx.annotation.Nullable Object value) {
        // Returns true only for ids 22, 29 and 30. Any other id is rejected with no side effect.
        if (22 == variableId) {
            setMapViewModel((MapViewModel) value);
        } else if (30 == variableId) {
            setShareStatus((SportRunDetailViewModel) value);
        } else {
            if (29 != variableId) {
                return false;
            }
            setShareViewModel((SportActivityShareViewModel) value);
        }
        return true;
    }

    private boolean onChangeShareStatusDistanceText(MutableLiveData<String> liveData, int fieldId) {
        // Only field id 0 marks the bit; any other field id returns false and leaves the flags
        // unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeShareStatusTotalDistance(LiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeShareStatusDurationTime(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeShareViewModelSportType(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeShareStatusDateTime(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeShareStatusPace(LiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeShareViewModelPace(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeShareStatusCalories(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }
}
