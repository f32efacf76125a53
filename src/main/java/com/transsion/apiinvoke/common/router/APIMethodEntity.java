/*
 * Describes one API method by package, API name and method name, with its parameters, return type
 * and optional type conversions by type name. Equality and hashing use only the three names.
 */
package com.transsion.apiinvoke.common.router;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class APIMethodEntity implements Serializable {

    private static final long serialVersionUID = 2039301988460371727L;

    public String        packageName;
    public String        apiName;
    public String        apiMethod;
    public ApiParameter[] requestParameter;
    public String        returnType;

    /**
     * Created on the first addTypeMapping call; until then it is null.
     */
    private Map<String, TypeMapping.Convert> mappings;

    public void addTypeMapping(String typeName, TypeMapping.Convert convert) {
        if (mappings == null) {
            mappings = new HashMap<>();
        }
        // A second call with the same type name replaces the earlier convert.
        mappings.put(typeName, convert);
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        APIMethodEntity that = (APIMethodEntity) o;
        // Parameters, return type and mappings are ignored here, so entities that differ only in
        // those are equal and collide in sets and maps.
        return Objects.equals(packageName, that.packageName) && Objects.equals(apiName, that.apiName)
                && Objects.equals(apiMethod, that.apiMethod);
    }

    @Override public int hashCode() {
        // Hashes the same three fields as equals, which keeps the two consistent.
        return Objects.hash(packageName, apiName, apiMethod);
    }

    public void removeTypeMapping(String typeName) {
        // Calling this before any mapping was added does nothing.
        if (mappings != null) {
            mappings.remove(typeName);
        }
    }

    @Override public String toString() {
        return "APIMethodEntity{" +
                "packageName='" + packageName + '\'' +
                ", apiName='" + apiName + '\'' +
                ", apiMethod='" + apiMethod + '\'' +
                '}';
    }
}
