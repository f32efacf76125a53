/*
 * Declares a RelativeLayout subclass offering getters for a left and a right OSAutoAdjustButton.
 */
package com.transsion.widgetslib.widget.autoadjust;

import android.widget.RelativeLayout;

import com.transsion.widgetslib.view.OSAutoAdjustButton;

public class OSAutoAdjustDoubleButton extends RelativeLayout {

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected OSAutoAdjustDoubleButton() {
        super(null);
    }

    public OSAutoAdjustButton getLeftButton(){
        return null;
    }

    public OSAutoAdjustButton getRightButton(){
        return null;
    }

}
