/*
 * Assigns five DetectState constants the case numbers 1 to 5, indexed by ordinal, so code can
 * branch on a plain int.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.enums.DetectState;

// Switch lookup table for DetectState values
public final class DetectStateMapper {
    /**
     * Sized to every DetectState constant so that any ordinal is a valid index; a constant not set
     * in the static block maps to 0.
     */
    public static final int[] $SwitchMap$com$evmero$protocol$model$enums$DetectState = new int[DetectState.values().length];

    static {
        $SwitchMap$com$evmero$protocol$model$enums$DetectState[DetectState.PROGRESS.ordinal()] = 1;
        $SwitchMap$com$evmero$protocol$model$enums$DetectState[DetectState.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$evmero$protocol$model$enums$DetectState[DetectState.FAILED.ordinal()] = 3;
        $SwitchMap$com$evmero$protocol$model$enums$DetectState[DetectState.BUSY.ordinal()] = 4;
        $SwitchMap$com$evmero$protocol$model$enums$DetectState[DetectState.LOW_POWER.ordinal()] = 5;
    }
}
