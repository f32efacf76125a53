/*
 * Records one process's identity: pid, process name, package, version and a list of channel names.
 * It can be serialized and cloned. Clones get their own channel list, and toString renders the
 * fields as JSON-style text.
 */
package com.transsion.apiinvoke.common.router;

import com.transsion.apiinvoke.common.ApiInvokeLog;
import com.transsion.common.utils.StringFormatKt;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProcessInfo implements Serializable, Cloneable {

    public static final String SPLIT_NEW_VERSION = ";";
    public static final String SPLIT_OLD_VERSION = "#";
    /**
     * The version given by the one-argument constructor.
     */
    public static final String DEFAULT_VERSION = "1.2.100";
    private static final long serialVersionUID = -5739013078982899476L;
    private String pid = "";
    private String process = "";
    private String packageName = "";
    private String version = "";
    /**
     * A CopyOnWriteArrayList, so contains, add and the iteration in toString do not fail while
     * another thread changes the list.
     */
    private List<String> channels = new CopyOnWriteArrayList<>();

    /**
     * The argument becomes the only channel; pid, process and packageName stay "".
     */
    public ProcessInfo(String processName) {
        channels.add(processName);
        version = DEFAULT_VERSION;
    }

    public ProcessInfo(String process, String pid, String packageName, String version) {
        this(process, pid, packageName, "", version);
    }

    public ProcessInfo(String process, String pid, String packageName, String channel, String version) {
        this.pid = pid;
        this.process = process;
        // Fallback name for an empty process. For example, pid "0" gives "APPService", pid "1234"
        // gives "1234", and a null pid gives null.
        if (process == null || "".equals(process)) {
            if ("0".equals(pid)) {
                this.process = "APPService";
            } else {
                this.process = pid;
            }
        }
        // A null or empty package leaves the default "".
        if (packageName == null || "".equals(packageName)) {
        } else {
            this.packageName = packageName;
        }
        // The four-argument constructor passes "", so those instances start with no channels.
        if (channel != null && !"".equals(channel)) {
            channels.add(channel);
        }
        this.version = version;
    }

    /**
     * Builds text such as ["a","b"]; quotes inside names are not escaped.
     */
    private static String convertStringArray(List<String> channels) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0, j = channels.size(); i < j; ++i) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("\"");
            sb.append(channels.get(i));
            sb.append("\"");
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * 获取当前PID
     */
    public static int myPid() {
        int pid;
        try {
            // Reached through reflection so the class also loads off Android; any failure is
            // logged and gives -1.
            Class<?> clazz = Class.forName("android.os.Process");
            Method mtd_myPid = clazz.getDeclaredMethod("myPid");
            pid = (int) mtd_myPid.invoke(null);
        } catch (InvocationTargetException | IllegalAccessException | ClassNotFoundException | NoSuchMethodException e) {
            ApiInvokeLog.logError("ProcessInfo", "android.os.Process not found");
            pid = -1;
        }
        return pid;
    }

    @Override public ProcessInfo clone() {
        ProcessInfo cloned = null;
        try {
            // super.clone copies the fields shallowly; channels is then replaced so the clone does
            // not share the list.
            cloned = (ProcessInfo) super.clone();
            cloned.pid = pid;
            cloned.process = process;
            cloned.packageName = packageName;
            cloned.channels = new CopyOnWriteArrayList<>(channels);
            cloned.version = version;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();  // Never happens.
        }
        return cloned;
    }

    public boolean containChannel(String channel) {
        return channels.contains(channel);
    }

    public List<String> copyChannels() {
        return new ArrayList<>(channels);
    }

    public String packageName() {
        return packageName;
    }

    public String pid() {
        return pid;
    }

    public boolean pidEquals(String pid) {
        // An empty or null own pid always gives false. Otherwise both strings must be equal; for
        // example "12" and "12" give true.
        return (this.pid != null && !"".equals(this.pid)) && (pid != null && pid.equals(pid()));
    }

    public String process() {
        return process;
    }

    public void putChannel(String channel) {
        // Skips names that are already present.
        if (channels.contains(channel)) {
            return;
        }
        channels.add(channel);
    }

    public void setChannels(List<String> channels) {
        // Changes the list in place; between clear and addAll, readers can briefly see it empty.
        this.channels.clear();
        this.channels.addAll(channels);
    }

    /**
     * 返回进程、版本和pid的简要描述
     */
    public String toSimpleInfo() {
        // For example, process "Foo", version "1.2.100" and pid "0" give "Foo {version=1.2.100}";
        // pid "42" adds " {pid=42}".
        return process +
                " {" + "version=" + version + '}' +
                ("0".equals(pid) ? "" : " {" + "pid=" + pid + '}');
    }

    @Override public String toString() {
        // Values are inserted as they are, so quotes in fields would break the JSON form.
        return "{"
                + StringFormatKt.format("\"%s\": \"%s\"", "pid", pid) + ","
                + StringFormatKt.format("\"%s\": \"%s\"", "process", process) + ","
                + StringFormatKt.format("\"%s\": \"%s\"", "packageName", packageName) + ","
                + StringFormatKt.format("\"%s\": %s", "channels", convertStringArray(channels)) + ","
                + StringFormatKt.format("\"%s\": \"%s\"", "version", version)
                + "}";
    }

    public String version() {
        return version;
    }
}
