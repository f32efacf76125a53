/*
 * Models the watch faces shown in a dial list. An abstract base holds the dial id, index and view
 * type plus the changeable round-shape and selection flags, and four nested subclasses add image
 * or store data for custom, store-local, local and store-remote dials. Every constructor path ends
 * in the private five-argument constructor: the mask-taking constructor resolves defaults from bit
 * flags, then the six-argument one passes its values on. Every subclass passes mask 16, so each
 * bean starts unselected until setSelect is called.
 */
package com.transsion.spi.devicemanager.device.watch;

import fb.b_2;

import oh.e_2;

import ui.f_2;

public abstract class WatchDialBean {
    /**
     * Dial kinds as ints; the remote store bean defaults its viewType to 3, the value of
     * DIAL_TYPE_STORE.
     */
    public static final int DIAL_TYPE_CUSTOM = 0;
    public static final int DIAL_TYPE_DOWNLOADED = 4;
    public static final int DIAL_TYPE_LOCAL = 2;
    public static final int DIAL_TYPE_RECOMMEND = 5;
    public static final int DIAL_TYPE_STORE = 3;
    public static final int DIAL_TYPE_WATCH = 1;
    /**
     * Created with a null marker argument; the companion has no members of its own.
     */
    public static final Companion Companion = new Companion(null);
    private final long dialId;
    private final int dialIndex;
    /**
     * isCircleDial and isSelect are the only base fields that can change after construction.
     */
    private boolean isCircleDial;
    private boolean isSelect;
    private final int viewType;

    public static final class Companion {
        private Companion() {
        }

        public Companion(e_2 marker) {
            this();
        }
    }

    // Bit 16 of the mask means isSelect was not given and defaults to false.
    public WatchDialBean(long dialId, boolean isCircleDial, int dialIndex, int viewType, boolean isSelect, int mask, e_2 marker) {
        // With mask 16 and isSelect true the bean still starts unselected; with mask 0 the given
        // value is kept, and other mask bits are ignored here.
        this(dialId, isCircleDial, dialIndex, viewType, (mask & 16) != 0 ? false : isSelect, null);
    }

    public final long getDialId() {
        return this.dialId;
    }

    public final int getDialIndex() {
        return this.dialIndex;
    }

    public final int getViewType() {
        return this.viewType;
    }

    public final boolean isCircleDial() {
        return this.isCircleDial;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setCircleDial(boolean isCircleDial) {
        this.isCircleDial = isCircleDial;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Every construction path ends here, and the id, index and view type are stored exactly as
     * passed.
     */
    private WatchDialBean(long dialId, boolean isCircleDial, int dialIndex, int viewType, boolean isSelect) {
        this.dialId = dialId;
        this.isCircleDial = isCircleDial;
        this.dialIndex = dialIndex;
        this.viewType = viewType;
        this.isSelect = isSelect;
    }

    /**
     * Custom dial with a local image resource, a background resource and a background URL; only
     * the URL can be replaced after construction.
     */
    public static final class WatchDialCustomBean extends WatchDialBean {
        private final int imageBgRes;
        private String imageBgRemoteUrl;
        private final int imageLocalRes;

        public WatchDialCustomBean(long dialId, boolean isCircleDial, int dialIndex, int viewType, int imageLocalRes, int imageBgRes, String imageBgRemoteUrl) {
            super(dialId, isCircleDial, dialIndex, viewType, false, 16, null);
            f_2.h(imageBgRemoteUrl, "imageBgRemoteUrl");
            this.imageLocalRes = imageLocalRes;
            this.imageBgRes = imageBgRes;
            this.imageBgRemoteUrl = imageBgRemoteUrl;
        }

        public final String getImageBgRemoteUrl() {
            return this.imageBgRemoteUrl;
        }

        public final int getImageBgRes() {
            return this.imageBgRes;
        }

        public final int getImageLocalRes() {
            return this.imageLocalRes;
        }

        public final void setImageBgRemoteUrl(String str) {
            f_2.h(str, "<set-?>");
            this.imageBgRemoteUrl = str;
        }
    }

    /**
     * Adds only a remote image URL to the base fields.
     */
    public static final class WatchDialStoreLocalBean extends WatchDialBean {
        private final String imageRemoteUrl;

        public WatchDialStoreLocalBean(long dialId, boolean isCircleDial, int dialIndex, int viewType, String imageRemoteUrl) {
            super(dialId, isCircleDial, dialIndex, viewType, false, 16, null);
            f_2.h(imageRemoteUrl, "imageRemoteUrl");
            this.imageRemoteUrl = imageRemoteUrl;
        }

        public final String getImageRemoteUrl() {
            return this.imageRemoteUrl;
        }
    }

    /**
     * Local dial represented only by a resource id.
     */
    public static final class WatchDialLocalBean extends WatchDialBean {
        private final int imageLocalRes;

        public WatchDialLocalBean(long dialId, boolean isCircleDial, int dialIndex, int viewType, int imageLocalRes) {
            super(dialId, isCircleDial, dialIndex, viewType, false, 16, null);
            this.imageLocalRes = imageLocalRes;
        }

        public final int getImageLocalRes() {
            return this.imageLocalRes;
        }
    }

    /**
     * Remote store dial holding store data such as nickname, description, brand, thumbnail, file
     * address and name, country and style name.
     */
    public static final class WatchDialStoreRemoteSingleBean extends WatchDialBean {
        private final String brand;
        @b_2("id")
        private final long dialStoreId;
        private final String des;
        private final boolean enabled;
        private final String fileAddress;
        private final String fileName;
        private final String nickname;
        private final String pid;
        private final String styleName;
        private final String thumbnail;
        private final String country;

        // Bit 2048 of the mask means viewType was not given and defaults to 3.
        public WatchDialStoreRemoteSingleBean(String pid, long dialStoreId, String nickname, String des, String brand, String thumbnail, String fileAddress, String fileName, boolean enabled, String country, String styleName, int viewType, int mask, e_2 marker) {
            // For example, mask 2048 with viewType 0 gives 3, and so does mask 2049, since only
            // that bit is tested; mask 0 keeps viewType 0.
            this(pid, dialStoreId, nickname, des, brand, thumbnail, fileAddress, fileName, enabled, country, styleName, (mask & 2048) != 0 ? 3 : viewType);
        }

        public final String getBrand() {
            return this.brand;
        }

        public final String getCountry() {
            return this.country;
        }

        public final String getDes() {
            return this.des;
        }

        public final long getDialStoreId() {
            return this.dialStoreId;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final String getFileAddress() {
            return this.fileAddress;
        }

        public final String getFileName() {
            return this.fileName;
        }

        public final String getNickname() {
            return this.nickname;
        }

        public final String getPid() {
            return this.pid;
        }

        public final String getStyleName() {
            return this.styleName;
        }

        public final String getThumbnail() {
            return this.thumbnail;
        }

        public WatchDialStoreRemoteSingleBean(String pid, long dialStoreId, String nickname, String des, String brand, String thumbnail, String fileAddress, String fileName, boolean enabled, String country, String styleName, int viewType) {
            // The store id doubles as the base dialId, the dial is created non-circular and its
            // index is fixed at -1.
            super(dialStoreId, false, -1, viewType, false, 16, null);
            f_2.h(pid, "pid");
            f_2.h(nickname, "nickname");
            f_2.h(des, "des");
            f_2.h(brand, "brand");
            f_2.h(thumbnail, "thumbnail");
            f_2.h(fileAddress, "fileAddress");
            f_2.h(fileName, "fileName");
            f_2.h(country, "country");
            f_2.h(styleName, "styleName");
            this.pid = pid;
            // getDialStoreId and getDialId therefore return the same value.
            this.dialStoreId = dialStoreId;
            this.nickname = nickname;
            this.des = des;
            this.brand = brand;
            this.thumbnail = thumbnail;
            this.fileAddress = fileAddress;
            this.fileName = fileName;
            this.enabled = enabled;
            this.country = country;
            this.styleName = styleName;
        }
    }

    /**
     * The masked constructor reaches the private one through this overload, passing null for
     * marker.
     */
    public WatchDialBean(long dialId, boolean isCircleDial, int dialIndex, int viewType, boolean isSelect, e_2 marker) {
        this(dialId, isCircleDial, dialIndex, viewType, isSelect);
    }
}
