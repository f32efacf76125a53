// Stand-in for com.jieli.jl_fatfs.model.FatFile of the JieLi FAT file-system SDK (not available here): a file on
// the watch, by path, name and size (in 4 KB clusters).
package com.jieli.jl_fatfs.model;

public class FatFile {
    private String path;
    private String name;
    private int size;

    public FatFile() {
    }

    public FatFile(String path, String name, int size) {
        this.path = path;
        this.name = name;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "FatFile{path='" + path + "', name='" + name + "', size=" + size + "}";
    }
}
