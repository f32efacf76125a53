/*
 * Models a firmware upgrade offer and converts it to and from org.json objects, handing each
 * firmwares entry to the nested Firmware class's own converters. fromJsonObject, toJsonObject,
 * equals and hashCode all work on the same five fields: build, version, forceUpdate,
 * upgradeContent and firmwares. updateContentKey and resource, with the Resource, Updator and
 * Creator holders, are touched by none of these methods, so they neither survive a JSON round trip
 * nor affect equality.
 */
package com.transsion.dalnolix.qiwo.bean;

import com.transsion.dalnolix.qiwo.http.JsonArrayIterable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceUpgradeInfo {

    public Long build;
    public String version;
    public Boolean forceUpdate;
    public String upgradeContent;
    public String updateContentKey;
    public List<Firmware> firmwares;
    public Resource resource;

    /**
     * A null input yields an instance with every field null; otherwise the opt getters never
     * throw, so absent keys become defaults rather than null, for example build 0 and forceUpdate
     * false.
     */
    public static DeviceUpgradeInfo fromJsonObject(JSONObject json) {
        DeviceUpgradeInfo upgradeInfo = new DeviceUpgradeInfo();
        if (json != null) {
            upgradeInfo.build = json.optLong("build");
            upgradeInfo.version = json.optString("version");
            upgradeInfo.forceUpdate = json.optBoolean("forceUpdate");
            upgradeInfo.upgradeContent = json.optString("upgradeContent");
            // firmwares stays null when the key is missing or its value is not an array, while an
            // empty array gives an empty list, so callers meet both cases.
            if (json.has("firmwares")) {
                JSONArray firmwaresArr = json.optJSONArray("firmwares");
                if (firmwaresArr != null) {
                    List<Firmware> firmwares = new ArrayList<>();
                    for (JSONObject item : new JsonArrayIterable(firmwaresArr)) {
                        firmwares.add(Firmware.fromJsonObject(item));
                    }
                    upgradeInfo.firmwares = firmwares;
                }
            }
        }
        return upgradeInfo;
    }


    /**
     * A null bean produces an empty object; in every other case firmwares is put, as an empty list
     * when the bean has none, so the output always carries that key.
     */
    public static JSONObject toJsonObject(DeviceUpgradeInfo bean) {
        Map<String, Object> map = new HashMap<>();
        if (bean != null) {
            map.put("build", bean.build);
            map.put("version", bean.version);
            map.put("forceUpdate", bean.forceUpdate);
            map.put("upgradeContent", bean.upgradeContent);

            List<JSONObject> firmwares = new ArrayList<>();
            if (bean.firmwares != null) {
                for (Firmware firmware : bean.firmwares) {
                    firmwares.add(Firmware.toJsonObject(firmware));
                }
            }
            map.put("firmwares", firmwares);
        }
        return new JSONObject(map);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceUpgradeInfo that = (DeviceUpgradeInfo) o;
        // Comparing firmwares uses List.equals, so the same entries in a different order make two
        // offers unequal.
        return Objects.equals(build, that.build) && Objects.equals(version, that.version) && Objects.equals(forceUpdate, that.forceUpdate) && Objects.equals(upgradeContent, that.upgradeContent) && Objects.equals(firmwares, that.firmwares);
    }

    @Override
    public int hashCode() {
        return Objects.hash(build, version, forceUpdate, upgradeContent, firmwares);
    }

    @Override
    public String toString() {
        return "DeviceUpgradeInfo{" + "build=" + build + ", version='" + version + '\'' + ", forceUpdate=" + forceUpdate + ", upgradeContent='" + upgradeContent + '\'' + ", firmwares=" + firmwares + '}';
    }

    public static class Firmware {
        public String id;
        public String name;
        public Integer type;
        public String url;
        public String md5;


        /**
         * type is read with optInt, so a missing or non-numeric type becomes 0 rather than null,
         * and after parsing a real 0 cannot be told apart from an absent one.
         */
        public static Firmware fromJsonObject(JSONObject json) {
            Firmware bean = new Firmware();
            if (json != null) {
                bean.id = json.optString("id");
                bean.name = json.optString("name");
                bean.type = json.optInt("type");
                bean.url = json.optString("url");
                bean.md5 = json.optString("md5");
            }
            return bean;
        }

        /**
         * A null entry, including one inside the outer firmwares list, becomes an empty object
         * rather than an error.
         */
        public static JSONObject toJsonObject(Firmware bean) {
            Map<String, Object> map = new HashMap<>();
            if (bean != null) {
                map.put("id", bean.id);
                map.put("name", bean.name);
                map.put("type", bean.type);
                map.put("url", bean.url);
                map.put("md5", bean.md5);
            }
            return new JSONObject(map);
        }


        /**
         * Equality spans all five fields and agrees with hashCode, which the outer list comparison
         * relies on.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Firmware firmware = (Firmware) o;
            return Objects.equals(id, firmware.id) && Objects.equals(name, firmware.name) && Objects.equals(type, firmware.type) && Objects.equals(url, firmware.url) && Objects.equals(md5, firmware.md5);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, name, type, url, md5);
        }

        @Override
        public String toString() {
            return "Firmware{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", url='" + url + '\'' +
                    ", md5='" + md5 + '\'' +
                    '}';
        }
    }

    /**
     * Plain holder for a downloadable resource with its md5, url and fromVersion to toVersion
     * range; no method in this class fills it.
     */
    public static class Resource {
        public String id;
        public String name;
        public String companyId;

        public String productId;
        public Updator updator;
        public String updateTime;
        public Creator creator;
        public String createTime;
        public String md5;
        public String url;

        public String fromVersion;
        public String toVersion;
    }

    /**
     * Id and name pair held by Resource.updator.
     */
    public static class Updator {
        public String id;
        public String name;
    }

    /**
     * Id and name pair held by Resource.creator.
     */
    public static class Creator {
        public String id;
        public String name;
    }
}
