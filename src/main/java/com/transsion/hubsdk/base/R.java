package com.transsion.hubsdk.base;

public final class R {

    public static final class id {
        public static final int view_tree_lifecycle_owner = 2131363474;

        private id() {}
    }
    private R() {}
}
