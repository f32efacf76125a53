/*
 * Holds the metadata for one watch face: its id, names in two languages, author, preview and
 * background fields, plus the list of item entries that are later packed into a binary file. The
 * fields marked @Expose are the ones a Gson built with excludeFieldsWithoutExposeAnnotation would
 * read or write.
 */
package com.lormeza.syncservice.watchface;

import com.google.gson.annotations.Expose;

import java.util.List;

import app.watchface.WfItemDescription;

public class WfDescriptionInfo {

    @Expose
    private long id;
    @Expose
    private String name_cn;
    @Expose
    private String name_en;
    @Expose
    private String author;

    @Expose
    private String preview;

    @Expose
    private String bg;
    /**
     * generateWfDescription stores the literal string "0" here rather than a number.
     */
    @Expose
    private String bg_color;

    private List<WfItemDescription> items;


    public String getAuthor() {
        return author;
    }

    public String getBg() {
        return bg;
    }

    public String getBg_color() {
        return bg_color;
    }

    public long getId() {
        return id;
    }

    public List<WfItemDescription> getItems() {
        return items;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getName_en() {
        return name_en;
    }

    public String getPreview() {
        return preview;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItems(List<WfItemDescription> items) {
        this.items = items;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    @Override
    public String toString() {
        // Prints items through each WfItemDescription's own toString, so the log output depends on
        // that class.
        return "WfDescriptionInfo{" +
                "id=" + id +
                ", name_en='" + name_en + '\'' +
                ", name_cn='" + name_cn + '\'' +
                ", author='" + author + '\'' +
                ", preview='" + preview + '\'' +
                ", bg='" + bg + '\'' +
                ", bg_color='" + bg_color + '\'' +
                ", items=" + items +
                '}';
    }
}
