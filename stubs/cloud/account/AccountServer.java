// Stand-in for the account cloud server (not rebuilt): a small HTTP server on this machine that
// answers the account endpoints the app calls and keeps what it is sent. The app reaches it through
// the host it keeps under key_url. It registers the app's public key (apply-key), opens encrypted
// requests with it, answers them encrypted and signed the way EncryptRes checks, checks the access
// token, and renews tokens (refresh-token). It signs in by a verification code (the one it holds
// under verificationCode) and by a third-party token, handing out new tokens and the profile.
// It keeps the account's password as the app sends it: verify checks it (after verifyTries
// wrong ones in a row it refuses until limitMillis have passed), new and reset replace it (a reset
// needs verificationCode; the current password is refused as reused).
// A code request (acquire-code) answers a new ticket; a code check (verify-code) needs that ticket
// and verificationCode, and answers 400100 for a wrong one. A bind (bind-phone-email) needs
// verificationCode and puts the sent phone or email into the profile. It keeps the account's
// emergency contacts (contact new, update and list), each under the id it gives, and its addresses
// (address new, update, list and delete) the same way. A username change puts the sent username
// into the profile. An avatar upload address (generate-avatar-url) points back at this server, which
// keeps the picture PUT there (avatars, by its path).
package cloud.account;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AccountServer extends cloud.LocalServer {
    /** One request as received: its path and its body (the plain JSON of an encrypted request). */
    public static final class Received {
        public final String path;
        public final String body;

        Received(String path, String body) {
            this.path = path;
            this.body = body;
        }
    }

    // read by the tests while the server adds to it
    public final List<Received> received = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final Map<String, String> publicKeys = new HashMap<>();
    public final JsonObject profile = new JsonObject();
    /** The policy pages that /app/policy/get answers with (usageUrl, privacyUrl, faqUrl). */
    public final JsonObject policy = new JsonObject();
    /** The emergency contacts, each with the id given when it was added. */
    public final List<JsonObject> contacts = new ArrayList<>();
    /** The addresses, each with the id given when it was added. */
    public final List<JsonObject> addresses = new ArrayList<>();
    /** The pictures PUT to the upload addresses it hands out, by path. */
    public final Map<String, byte[]> avatars = new HashMap<>();
    /** The code that a sign-in by code must carry. */
    public String verificationCode = "1234";
    /** The ticket of the last code sent (acquire-code); a code check must bring it back. */
    public String ticket = "";
    public String accessToken = "";
    public String refreshToken = "";
    /** The password as the app sent it (empty: none set). */
    public String password = "";
    public int verifyTries = 5;
    public long limitMillis = 60_000;
    private int wrongTries;

    public AccountServer() throws IOException {
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        try {
            if (path.equals("/sdk/config/apply-key")) {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                publicKeys.put(req.get("keyId").getAsString(), req.get("publicKey1061").getAsString());
                record(path, body);
                sendJson(exchange, 200, "{}");
            } else if (path.equals("/sdk/login/refresh-token")) {
                record(path, body);
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                if (!refreshToken.isEmpty() && refreshToken.equals(req.get("refreshToken").getAsString())) {
                    accessToken = accessToken + "+";
                    refreshToken = refreshToken + "+";
                    sendJson(exchange, 200, "{\"accessToken\":\"" + accessToken + "\",\"refreshToken\":\"" + refreshToken + "\"}");
                } else {
                    sendJson(exchange, 400, "{\"code\":400006,\"message\":\"refresh token expired\"}");
                }
            } else if (path.equals("/sdk/login/login-by-verificationcode") || path.equals("/sdk/login/login-by-third")) {
                record(path, body);
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                boolean accepted = path.endsWith("-third") ? req.has("authToken")
                        : req.has("verificationCode") && verificationCode.equals(req.get("verificationCode").getAsString());
                if (accepted) {
                    accessToken = "access-" + received.size();
                    refreshToken = "refresh-" + received.size();
                    JsonObject token = new JsonObject();
                    token.addProperty("accessToken", accessToken);
                    token.addProperty("refreshToken", refreshToken);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("code", 0);
                    answer.add("account", profile.deepCopy());
                    answer.add("token", token);
                    sendJson(exchange, 200, new Gson().toJson(answer));
                } else {
                    sendJson(exchange, 400, "{\"code\":400000,\"message\":\"wrong code\"}");
                }
            } else if (path.startsWith("/upload/") && exchange.getRequestMethod().equals("PUT")) {
                record(path, "");
                synchronized (this) {
                    avatars.put(path, raw);
                }
                sendJson(exchange, 200, "");
            } else if (!accessToken.equals(token(exchange))) {
                record(path, body);
                sendJson(exchange, 401, "{\"code\":401}");
            } else if (path.equals("/sdk/verification/acquire-code")) {
                record(path, body);
                ticket = "ticket-" + received.size();
                sendJson(exchange, 200, "{\"code\":0,\"ticket\":\"" + ticket + "\"}");
            } else if (path.equals("/app/policy/get")) {
                record(path, exchange.getRequestURI().getQuery());
                JsonObject answer = policy.deepCopy();
                answer.addProperty("code", 0);
                sendJson(exchange, 200, new Gson().toJson(answer));
            } else if (path.endsWith("-crypt")) {
                crypt(exchange, path, body);
            } else if (path.startsWith("/app/contact/")) {
                record(path, body);
                sendJson(exchange, 200, contact(path, body));
            } else if (path.equals("/app/address/delete")) {
                record(path, body);
                JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
                synchronized (this) {
                    addresses.removeIf(a -> a.get("id").equals(sent.get("id")));
                }
                sendJson(exchange, 200, "{\"code\":0}");
            } else if (path.equals("/sdk/account/generate-avatar-url")) {
                record(path, body);
                String name = "avatar-" + received.size() + "." + JsonParser.parseString(body).getAsJsonObject().get("extension").getAsString();
                sendJson(exchange, 200, "{\"code\":0,\"uploadUrl\":\"" + url() + "/upload/" + name + "\",\"avatarUrl\":\"" + url() + "/" + name + "\"}");
            } else if (path.equals("/sdk/account/username-change")) {
                record(path, body);
                profile.add("username", JsonParser.parseString(body).getAsJsonObject().get("username"));
                sendJson(exchange, 200, "{\"code\":0}");
            } else {
                record(path, body);
                sendJson(exchange, 200, "{\"code\":0}");
            }
        } catch (Exception e) {
            sendJson(exchange, 500, "{\"code\":500,\"message\":\"" + e + "\"}");
        }
    }

    private void crypt(HttpExchange exchange, String path, String body) throws Exception {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String publicKey = publicKeys.get(req.get("keyId").getAsString());
        if (publicKey == null) {
            record(path, body);
            sendJson(exchange, 400, "{\"code\":400301,\"message\":\"apply key\"}");
            return;
        }
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, key);
        byte[] aes = rsa.doFinal(Base64.getDecoder().decode(req.get("cryptKey").getAsString()));
        String plain = aesDecrypt(aes, req.get("data").getAsString());
        record(path, plain);
        JsonObject answer;
        if (path.startsWith("/sdk/password/")) {
            String error = password(path, JsonParser.parseString(plain).getAsJsonObject());
            if (error != null) {
                sendJson(exchange, 400, error);
                return;
            }
            answer = new JsonObject();
        } else if (path.equals("/sdk/verification/verify-code-crypt")) {
            JsonObject check = JsonParser.parseString(plain).getAsJsonObject();
            if (!check.has("ticket") || !ticket.equals(check.get("ticket").getAsString())
                    || !check.has("verificationCode") || !verificationCode.equals(check.get("verificationCode").getAsString())) {
                sendJson(exchange, 400, "{\"code\":400100,\"message\":\"wrong code\"}");
                return;
            }
            answer = new JsonObject();
        } else if (path.equals("/sdk/account/update-profile-crypt")) {
            JsonObject fields = JsonParser.parseString(plain).getAsJsonObject();
            for (String name : fields.keySet()) {
                profile.add(name, fields.get(name));
            }
            answer = new JsonObject();
        } else if (path.equals("/sdk/account/bind-phone-email-crypt")) {
            JsonObject bind = JsonParser.parseString(plain).getAsJsonObject();
            if (!bind.has("verificationCode") || !verificationCode.equals(bind.get("verificationCode").getAsString())) {
                sendJson(exchange, 400, "{\"code\":400100,\"message\":\"wrong code\"}");
                return;
            }
            for (String name : new String[]{"phone", "email"}) {
                if (bind.has(name)) {
                    profile.add(name, bind.get(name));
                }
            }
            answer = new JsonObject();
        } else if (path.equals("/sdk/account/get-profile-crypt")) {
            answer = profile.deepCopy();
        } else if (path.startsWith("/app/address/")) {
            answer = address(path, plain);
        } else {
            answer = new JsonObject();
        }
        answer.addProperty("code", 0);
        String json = new Gson().toJson(answer);
        String data = aesEncrypt(aes, json);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.addProperty("data", data);
        envelope.addProperty("sign", sha256Hex(data));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(aes, "HmacSHA256"));
        envelope.addProperty("safe", Base64.getEncoder().encodeToString(mac.doFinal(json.getBytes(StandardCharsets.UTF_8))));
        sendJson(exchange, 200, new Gson().toJson(envelope));
    }

    /** Adds (new), replaces (update, by id) or lists the emergency contacts; the answer. */
    private synchronized String contact(String path, String body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        if (path.equals("/app/contact/list")) {
            answer.add("contacts", new Gson().toJsonTree(contacts));
            return new Gson().toJson(answer);
        }
        JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
        if (path.equals("/app/contact/update")) {
            contacts.removeIf(c -> c.get("id").equals(sent.get("id")));
        } else {
            sent.addProperty("id", "contact-" + received.size());
        }
        contacts.add(sent);
        return new Gson().toJson(answer);
    }

    /** Adds (new-crypt), replaces (update-crypt, by id) or lists (list-crypt) the addresses; the answer. */
    private synchronized JsonObject address(String path, String plain) {
        JsonObject answer = new JsonObject();
        if (path.equals("/app/address/list-crypt")) {
            answer.add("addresses", new Gson().toJsonTree(addresses));
            return answer;
        }
        JsonObject sent = JsonParser.parseString(plain).getAsJsonObject();
        if (path.equals("/app/address/update-crypt")) {
            addresses.removeIf(a -> a.get("id").equals(sent.get("id")));
        } else {
            sent.addProperty("id", "address-" + received.size());
        }
        addresses.add(sent);
        return answer;
    }

    /** Checks or sets the password; the error reply, or null when done. */
    private synchronized String password(String path, JsonObject req) {
        String sent = req.get("password").getAsString();
        if (path.equals("/sdk/password/verify-crypt")) {
            if (wrongTries >= verifyTries) {
                return "{\"code\":400411,\"errorExtend\":{\"endTime\":" + (System.currentTimeMillis() + limitMillis) + "}}";
            }
            if (!sent.equals(password)) {
                wrongTries++;
                return "{\"code\":400003,\"message\":\"wrong password\"}";
            }
            wrongTries = 0;
            return null;
        }
        if (path.equals("/sdk/password/reset-crypt") && !verificationCode.equals(req.get("verificationCode").getAsString())) {
            return "{\"code\":400000,\"message\":\"wrong code\"}";
        }
        if (sent.equals(password)) {
            return "{\"code\":400009,\"message\":\"password reused\"}";
        }
        password = sent;
        return null;
    }

    private synchronized void record(String path, String body) {
        received.add(new Received(path, body));
    }

    private static String token(HttpExchange exchange) {
        String value = exchange.getRequestHeaders().getFirst("Authorization");
        return value != null && value.startsWith("Bearer ") ? value.substring(7) : "";
    }

    private static String aesDecrypt(byte[] key, String data) throws Exception {
        byte[] in = Base64.getDecoder().decode(data);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, in, 0, 12));
        return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
    }

    private static String aesEncrypt(byte[] key, String plain) throws Exception {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.getEncoder().encodeToString(out);
    }

    private static String sha256Hex(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
