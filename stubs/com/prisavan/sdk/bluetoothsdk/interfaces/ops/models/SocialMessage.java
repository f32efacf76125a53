// Stand-in for com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage of the watch vendor SDK (not
// available here): one notification pushed to the watch.
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

public class SocialMessage {
    private int id;
    private int type;
    private long time;
    private String title;
    private String content;
    private String phone;
    private String packageName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
