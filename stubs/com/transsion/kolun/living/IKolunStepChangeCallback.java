// Stand-in for the Kolun living OS service's step callback interface
// (com.transsion.kolun.living.IKolunStepChangeCallback): the service would call it with each new count.
package com.transsion.kolun.living;

public interface IKolunStepChangeCallback {
    void onStepChange(StepCountInfo info);

    abstract class Stub implements IKolunStepChangeCallback {
    }
}
