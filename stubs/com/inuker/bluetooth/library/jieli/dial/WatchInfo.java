// Stand-in for com.inuker.bluetooth.library.jieli.dial.WatchInfo of the watch vendor SDK (not available here): a
// dial on the watch, its file, version, size, status and custom background path.
package com.inuker.bluetooth.library.jieli.dial;

import com.jieli.jl_fatfs.model.FatFile;

public class WatchInfo {
    private String name;
    private FatFile fatFile;
    private String version;
    private long size;
    private int status;
    private String customBgFatPath;

    public String getName() {
        return name;
    }

    public WatchInfo setName(String name) {
        this.name = name;
        return this;
    }

    public FatFile getFatFile() {
        return fatFile;
    }

    public WatchInfo setFatFile(FatFile fatFile) {
        this.fatFile = fatFile;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public WatchInfo setVersion(String version) {
        this.version = version;
        return this;
    }

    public long getSize() {
        return size;
    }

    public WatchInfo setSize(long size) {
        this.size = size;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public WatchInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getCustomBgFatPath() {
        return customBgFatPath;
    }

    public WatchInfo setCustomBgFatPath(String customBgFatPath) {
        this.customBgFatPath = customBgFatPath;
        return this;
    }

    @Override
    public String toString() {
        return "WatchInfo{name='" + name + "', version='" + version + "', size=" + size + ", status=" + status
                + ", customBgFatPath='" + customBgFatPath + "'}";
    }
}
