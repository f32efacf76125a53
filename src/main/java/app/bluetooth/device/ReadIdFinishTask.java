/*
 * Runnable that passes one of two captured ID arrays to the owner's ecgIdListener: type 2 sends
 * the first, type 3 sends the second, and any other type reports nothing.
 */
package app.bluetooth.device;

public final class ReadIdFinishTask implements Runnable {

    public final EcgReadHandler owner;
    public final byte idType;
    public final int[] idsFirst;
    public final int[] idsSecond;

    public ReadIdFinishTask(EcgReadHandler owner, byte idType, int[] idsFirst, int[] idsSecond) {
        this.owner = owner;
        this.idType = idType;
        this.idsFirst = idsFirst;
        this.idsSecond = idsSecond;
    }

    @Override
    public final void run() {
        EcgReadHandler ecgReadHandler = owner;
        byte type = idType;
        // Both arrays are captured up front; only the one matching the type is used.
        if (type == 2) {
            ecgReadHandler.ecgIdListener.readIdFinish(idsFirst);
        } else if (type == 3) {
            ecgReadHandler.ecgIdListener.readIdFinish(idsSecond);
        } else {
            ecgReadHandler.getClass();
        }
    }
}
