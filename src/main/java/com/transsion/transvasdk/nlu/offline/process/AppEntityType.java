package com.transsion.transvasdk.nlu.offline.process;

/**
 * An app named in a query: whether one was found, the domain, its normalised name and its package.
 */
public class AppEntityType {
    public boolean found;
    public String domain;
    public String appName;
    public String packageName;

    public AppEntityType(boolean found, String domain, String appName, String packageName) {
        this.found = found;
        this.domain = domain;
        this.appName = appName;
        this.packageName = packageName;
    }
}
