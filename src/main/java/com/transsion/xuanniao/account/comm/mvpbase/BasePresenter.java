package com.transsion.xuanniao.account.comm.mvpbase;

/**
 * A screen's presenter: the screen sets view when it is created and clears it when it goes, and
 * replies that arrive after that are dropped.
 */
public class BasePresenter<V> {
    public V view;

    public boolean isViewAttached() {
        return view != null;
    }

    public boolean isAttached() {
        return view != null;
    }
}
