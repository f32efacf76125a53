package app.bond;

import com.caltenex.ble.conn.callback.CRPRemoveBondCallback;

// 移除绑定状态回调
public final class RemoveBondListener implements CRPRemoveBondCallback {
    public final BondRemover remover;

    public RemoveBondListener(final BondRemover owner) {
        remover = owner;
    }

    /**
     * Error callback.
     * <p>
     * Called when an error occurred.
     */
    @Override
    public void onFail() {
    }

    /**
     * Success callback.
     * <p>
     * Called when device bond removed.
     */
    @Override
    public void onSuccess() {
        // Looks up the bonded device again from saved preferences instead of receiving it here.
        BondRemover.removeBond();
    }
}
