/*
 * Describes a registered API: its package, name, service class, constructor type and living time.
 * Instances can only be built through createLocalServer, because the constructor is private.
 */
package com.transsion.apiinvoke.common.router;

public class APIClassEntity {
    // API 所在包名
    public  String packageName;
    // API  名称
    public  String apiName;
    /**
     * LocalChannel needs this to be non-null and a subclass of IApiService before it connects.
     */
    public  Class  serviceClass;
    public int  constructorType;
    // 服务存活时间
    public long livingTime;

    private APIClassEntity() {
    }

    /**
     * Stores every argument as given, with no checks.
     */
    public static APIClassEntity createLocalServer(String packageName, String apiName, Class serviceClass, int conStructor,
            long livingTime) {
        APIClassEntity entity = new APIClassEntity();
        entity.packageName = packageName;
        entity.apiName = apiName;
        entity.serviceClass = serviceClass;
        entity.constructorType = conStructor;
        entity.livingTime = livingTime;
        return entity;
    }

    @Override public String toString() {
        return "APIClassEntity{" +
                "apiName='" + apiName + '\'' +
                ", serviceClass='" + serviceClass + '\'' +
                ", packageName='" + packageName + '\'' +
                ", constructorType=" + constructorType +
                ", livingTime=" + livingTime +
                '}';
    }
}
