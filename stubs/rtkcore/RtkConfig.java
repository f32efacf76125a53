// Stand-in for the Realtek SDK's core settings (under the package the code names; not served).
package rtkcore;

public class RtkConfig {
    public boolean debugEnabled;
    public boolean logEnabled;
    public String logTag;
}
