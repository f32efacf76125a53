/*
 * Makes an OkHttp Cookie serializable by writing its fields by hand. writeObject emits name,
 * value, expiry, domain, path and four flags in a fixed order. readObject reads them back in that
 * same order and rebuilds a Cookie into clientCookies. getCookies prefers the rebuilt cookie, so
 * after deserialization it returns that copy.
 */
package org.pelvolix.http.framework.ok.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {
    /**
     * Both fields are transient, so default serialization writes nothing for them; the custom
     * methods carry all the data.
     */
    private transient Cookie clientCookies;

    private final transient Cookie cookies;
    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        final String name = (String)in.readObject();
        final String value = (String)in.readObject();
        final long expiresAt = in.readLong();
        String domain = (String)in.readObject();
        final String path = (String)in.readObject();
        final boolean secure = in.readBoolean();
        final boolean httpOnly = in.readBoolean();
        final boolean hostOnly = in.readBoolean();
        // The persistent flag is read only to stay aligned with writeObject's order; its value is
        // discarded.
        in.readBoolean();
        Cookie.Builder builder = (new Cookie.Builder()).name(name).value(value).expiresAt(expiresAt);
        // A host-only cookie is rebuilt with hostOnlyDomain so it stays bound to that exact host
        // instead of also matching subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        if (secure) {
            builder = builder.secure();
        }
        if (httpOnly) {
            builder = builder.httpOnly();
        }
        this.clientCookies = builder.build();
    }

    /**
     * Each field written here has a matching read in readObject at the same position; adding,
     * removing or reordering one requires the same change there.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        Cookie cookie = getCookies();
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    public Cookie getCookies() {
        // During deserialization the constructor does not run, so cookies stays null and only
        // clientCookies holds a value.
        Cookie bestCookies = this.cookies;
        if (this.clientCookies != null) {
            bestCookies = this.clientCookies;
        }
        return bestCookies;
    }
}
