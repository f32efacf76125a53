// Stands in for the OS oxygen-bus invoke library's TypeValuePair (the phone maker's service library, not to be had): one typed
// parameter or result of a bus call.
package com.transsion.apiinvoke.invoke;

public final class TypeValuePair {
    public final Class<?> type;
    public final Object value;

    private TypeValuePair(Class<?> type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static <T> TypeValuePair create(Class<T> type, T value) {
        return new TypeValuePair(type, value);
    }

    @Override
    public String toString() {
        return type.getSimpleName() + "=" + value;
    }
}
