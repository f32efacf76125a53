/*
 * Holds one shared ItemFactory, created when this class loads.
 */
package ui.loadmore;

import app.annotation3.NonNull2;

import ui.item.ItemFactory;

public final class LoadMoreHolder {

    @NonNull2
    public static final ItemFactory instance = new ItemFactory();
}
