/*
 * Runnable that passes one drink record to the parser's drink listener and, if the record ends the
 * read, reports completion. All values are captured when it is built.
 */
package app.bluetooth.device;

import com.evmero.protocol.model.datas.DrinkData;

public final class DrinkDataDispatch implements Runnable {
    public final DrinkDataParser reader;
    public final DrinkData drinkData;
    public final byte drinkType;
    public final byte index;
    public final byte count;

    public DrinkDataDispatch(DrinkDataParser parser, DrinkData data, byte type, byte idx, byte count) {
        this.reader = parser;
        this.drinkData = data;
        this.drinkType = type;
        this.index = idx;
        this.count = count;
    }

    @Override
    public final void run() {
        DrinkDataParser parser = reader;
        byte type = drinkType;
        DrinkData data = drinkData;
        byte idx = index;
        byte count = this.count;

        parser.getClass();
        if (data.getDrinkStartTime() != null) {
            parser.drinkListener.onDrinkDataChange(type, data);
        }
        // Completion needs index equal to count with both -1 or both 0, or type 0; index 5 with
        // count 5 and type 1 does not complete.
        if ((idx == count && count == -1) || (idx == count && count == 0) || type == 0) {
            parser.drinkListener.onReadDrinkComplete();
        }
    }
}
