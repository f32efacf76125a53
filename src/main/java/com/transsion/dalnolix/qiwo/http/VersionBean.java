/*
 * Holds a response envelope of an integer code, a message, an ok flag and a DeviceUpgradeInfo
 * payload, each with a plain getter and setter. The nested DataDTO describes one release by build
 * number, version string, force flag, update text and its key, one ResourceDTO and a list of
 * FirmwaresDTO entries. Those two nested types carry a file's md5 string, URL, name, versions and
 * timestamps. No method checks or converts a value, so every boxed field stays null until a setter
 * assigns it.
 */
package com.transsion.dalnolix.qiwo.http;

import com.transsion.dalnolix.qiwo.bean.DeviceUpgradeInfo;

import java.util.List;

public class VersionBean {

    /**
     * Boxed so an unset code stays null and can be told apart from 0.
     */
    private Integer code;
    /**
     * Typed as DeviceUpgradeInfo from the bean package, not as the nested DataDTO below.
     */
    private DeviceUpgradeInfo data;
    /**
     * Starts as an empty string, so getMsg returns non-null until setMsg is called; setMsg(null)
     * still stores null.
     */
    private String msg = "";
    /**
     * Unboxing isOk in a condition while this is unset throws NullPointerException.
     */
    private Boolean ok;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DeviceUpgradeInfo getData() {
        return data;
    }

    public void setData(DeviceUpgradeInfo data) {
        this.data = data;
    }

    /**
     * Declared to return Object although the field is a String, so callers must cast or call
     * toString.
     */
    public Object getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Boolean isOk() {
        return ok;
    }

    public void setOk(Boolean ok) {
        this.ok = ok;
    }

    /**
     * One release entry; build and forceUpdate are boxed, so both are null when unset rather than
     * 0 or false.
     */
    public static class DataDTO {

        private Integer build;
        private Boolean forceUpdate;
        private ResourceDTO resource;
        private String updateContent;
        private String updateContentKey;
        private String version;
        /**
         * Setter and getter pass the list reference through, so a caller's later changes to the
         * list show up here.
         */
        private List<FirmwaresDTO> firmwares;

        public Integer getBuild() {
            return build;
        }

        public void setBuild(Integer build) {
            this.build = build;
        }

        public Boolean isForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(Boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public ResourceDTO getResource() {
            return resource;
        }

        public void setResource(ResourceDTO resource) {
            this.resource = resource;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public String getUpdateContentKey() {
            return updateContentKey;
        }

        public void setUpdateContentKey(String updateContentKey) {
            this.updateContentKey = updateContentKey;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public List<FirmwaresDTO> getFirmwares() {
            return firmwares;
        }

        public void setFirmwares(List<FirmwaresDTO> firmwares) {
            this.firmwares = firmwares;
        }

        /**
         * One downloadable file; creator, updator, id and companyId are typed Object, so they
         * accept any value type and need a cast to use.
         */
        public static class ResourceDTO {

            private String md5;
            private String name;
            private Object creator;
            private Object updator;
            /**
             * fromVersion and toVersion are plain strings; nothing here compares or parses them.
             */
            private String fromVersion;
            private Object id;
            /**
             * Boxed Long timestamps, null when unset; no unit is fixed by this class.
             */
            private Long createTime;
            private Object companyId;
            private String url;
            private String toVersion;
            private String productId;
            private Long updateTime;

            public String getMd5() {
                return md5;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getCreator() {
                return creator;
            }

            public void setCreator(Object creator) {
                this.creator = creator;
            }

            public Object getUpdator() {
                return updator;
            }

            public void setUpdator(Object updator) {
                this.updator = updator;
            }

            public String getFromVersion() {
                return fromVersion;
            }

            public void setFromVersion(String fromVersion) {
                this.fromVersion = fromVersion;
            }

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public Object getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Object companyId) {
                this.companyId = companyId;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getToVersion() {
                return toVersion;
            }

            public void setToVersion(String toVersion) {
                this.toVersion = toVersion;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public Long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Long updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * One firmware file entry; the same field set as ResourceDTO minus the version pair and
         * productId, plus byteSize, type, typeName and version.
         */
        public static class FirmwaresDTO {

            private String md5;
            /**
             * An Integer byte count, so the largest size it can hold is 2147483647 bytes; null
             * when unset.
             */
            private Integer byteSize;
            private Long createTime;
            private Object companyId;
            private Object creator;
            private Object id;
            /**
             * type is an Integer while typeName is an Object; no mapping between the two exists in
             * this class.
             */
            private Integer type;
            private Long updateTime;
            private Object typeName;
            private String url;
            private String name;
            private String version;
            private Object updator;

            public String getMd5() {
                return md5;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public Integer getByteSize() {
                return byteSize;
            }

            public void setByteSize(Integer byteSize) {
                this.byteSize = byteSize;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public Object getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Object companyId) {
                this.companyId = companyId;
            }

            public Object getCreator() {
                return creator;
            }

            public void setCreator(Object creator) {
                this.creator = creator;
            }

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public Long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Long updateTime) {
                this.updateTime = updateTime;
            }

            public Object getTypeName() {
                return typeName;
            }

            public void setTypeName(Object typeName) {
                this.typeName = typeName;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public Object getUpdator() {
                return updator;
            }

            public void setUpdator(Object updator) {
                this.updator = updator;
            }
        }
    }
}
