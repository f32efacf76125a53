// Stand-in for com.evmero.protocol.model.datas.TemptureDetectData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class TemptureDetectData {
    private int daySerial;

    public int getDaySerial() {
        return daySerial;
    }

    private int measureRevert;

    public int getMeasureRevert() {
        return measureRevert;
    }

    private int measureTimeSpace;

    public int getMeasureTimeSpace() {
        return measureTimeSpace;
    }

    private float floorTemp;

    public float getFloorTemp() {
        return floorTemp;
    }

    private float envTemp;

    public float getEnvTemp() {
        return envTemp;
    }


    public TemptureDetectData(int daySerial, int measureRevert, int measureTimeSpace, float floorTemp, float envTemp) {
        this.daySerial = daySerial;
        this.measureRevert = measureRevert;
        this.measureTimeSpace = measureTimeSpace;
        this.floorTemp = floorTemp;
        this.envTemp = envTemp;
    }

    public TemptureDetectData() {
    }
}
