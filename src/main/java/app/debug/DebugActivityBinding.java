/*
 * Holds typed references to the views of the debug activity layout, plus a bindable view model,
 * for use with the data binding library. Callers get an instance from inflate, which inflates
 * activity_debug and returns the binding. A concrete subclass supplies setViewModel and passes
 * each view to the constructor. The view fields are final and set once, so they stay fixed for the
 * binding's life, while viewModel can change.
 */
package app.debug;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.a0_2;

import com.transsion.healthlife.viewmodel.DebugActivityViewModel;

import annotation.NonNull;
import annotation.Nullable;

public abstract class DebugActivityBinding extends a0_2 {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Implemented by a subclass; the annotation allows null here.
     */
    public abstract void setViewModel(@Nullable DebugActivityViewModel vm);

    /**
     * Inflates with a null parent and attachToParent false, so the root view is not added to any
     * hierarchy; the caller must place it, for example as an activity's content view.
     */
    @NonNull
    public static DebugActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.transsion.healthlife.R.layout.activity_debug, null, false);
    }


    /**
     * The view fields are grouped by type here, not in the order the constructor takes them, so
     * follow the constructor's parameter list rather than this listing when passing views.
     */
    public @NonNull final Button clearButton, exportButton, loadButton, saveButton;
    public @NonNull final EditText hostField, inputField, portField;
    public @NonNull final Button nextButton, pauseButton, previousButton,refreshButton, resetButton, resumeButton, startButton, stopButton, submitButton, testButton;
    public @NonNull final RadioButton optionFiveRadio, optionFourRadio, optionOneRadio, optionThreeRadio, optionTwoRadio;
    public @NonNull final RadioGroup firstRadioGroup, secondRadioGroup;
    public @NonNull final TextView footer, header, logView, statusText;

    public @androidx.databinding.Bindable DebugActivityViewModel viewModel;


    /**
     * Same-typed parameters, such as the many Buttons, are positional: swapping two still compiles
     * but wires the wrong view to a field.
     */
    public DebugActivityBinding(Object bc, View root
            , Button clearButton
            , Button exportButton
            , Button loadButton
            , Button saveButton
            , Button startButton
            , Button stopButton
            , Button pauseButton
            , Button resumeButton
            , Button testButton
            , Button resetButton
            , TextView statusText
            , EditText inputField
            , Button submitButton
            , RadioButton optionOneRadio
            , RadioButton optionTwoRadio
            , RadioButton optionThreeRadio
            , RadioButton optionFourRadio
            , RadioButton optionFiveRadio
            , RadioGroup firstRadioGroup
            , RadioGroup secondRadioGroup
            , Button nextButton
            , Button previousButton
            , Button refreshButton
            , EditText hostField
            , EditText portField
            , TextView header
            , TextView footer
            , TextView logView) {
        // The root view and bc go to the superclass first, as Java requires, and the view fields
        // are assigned after.
        super(13, root, bc);

        this.clearButton = clearButton;
        this.exportButton = exportButton;
        this.loadButton = loadButton;
        this.saveButton = saveButton;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.pauseButton = pauseButton;
        this.resumeButton = resumeButton;
        this.testButton = testButton;
        this.resetButton = resetButton;
        this.statusText = statusText;
        this.inputField = inputField;
        this.submitButton = submitButton;
        this.optionOneRadio = optionOneRadio;
        this.optionTwoRadio = optionTwoRadio;
        this.optionThreeRadio = optionThreeRadio;
        this.optionFourRadio = optionFourRadio;
        this.optionFiveRadio = optionFiveRadio;
        this.firstRadioGroup = firstRadioGroup;
        this.secondRadioGroup = secondRadioGroup;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.refreshButton = refreshButton;
        this.hostField = hostField;
        this.portField = portField;
        this.header = header;
        this.footer = footer;
        this.logView = logView;
    }
}
