package account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.transsion.xuanniao.account.model.data.AccountRes;
import com.transsion.xuanniao.account.model.data.Config;

import crypto.CryptInfo;
import prefs.PrefsEditor;
import prefs.PrefsEditorProvider;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * The signed-in session and the request keys: an RSA pair made once and kept in AccountPrefs
 * (its public half is registered with the server by apply-key under keyId), a fresh AES key per
 * request, and the session's tokens (key_config).
 */
public final class AccountManager {

    public static final class Holder {
        public static final AccountManager INSTANCE = new AccountManager();
    }

    /** The same manager under the name the profile screens use. */
    public static final class AccountHolder {
        public static final AccountManager instance = Holder.INSTANCE;
    }

    private Config config;

    public CryptInfo newCryptInfo() {
        return CryptInfo.random();
    }

    public synchronized String getKeyId(Context context) {
        ensureKeyPair(context);
        return prefs(context).getString("key_key_id", "");
    }

    public synchronized String getPublicKey(Context context) {
        ensureKeyPair(context);
        return prefs(context).getString("key_public_key", "");
    }

    /** Wraps a request's AES key with the private key, so the server opens it with the registered public key. */
    public synchronized String wrapKey(Context context, String key) throws Exception {
        ensureKeyPair(context);
        byte[] encoded = Base64.decode(prefs(context).getString("key_private_key", ""), Base64.NO_WRAP);
        PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encoded));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        return Base64.encodeToString(cipher.doFinal(Base64.decode(key, Base64.NO_WRAP)), Base64.NO_WRAP);
    }

    public synchronized void refreshCache(Context context) {
        String json = prefs(context).getString("key_config", "");
        config = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, Config.class);
    }

    public synchronized Config getConfig() {
        return config;
    }

    public synchronized void saveTokens(Context context, String accessToken, String refreshToken) {
        Config saved = new Config();
        saved.token = accessToken;
        saved.refreshToken = refreshToken;
        config = saved;
        PrefsEditor editor = PrefsEditorProvider.getEditor(context);
        editor.edit();
        editor.editor.putString("key_config", new Gson().toJson(saved));
        editor.apply();
    }

    /** The signed-in account's profile as last saved, or null. */
    public synchronized AccountRes getAccountRes(Context context) {
        String json = context == null ? "" : prefs(context).getString("key_account", "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, AccountRes.class);
    }

    public synchronized void saveAccountRes(Context context, AccountRes accountRes) {
        if (context == null) {
            return;
        }
        PrefsEditor editor = PrefsEditorProvider.getEditor(context);
        editor.edit();
        editor.editor.putString("key_account", new Gson().toJson(accountRes));
        editor.apply();
    }

    public AccountRes getAccount(Context context) {
        return getAccountRes(context);
    }

    public void saveAccount(Context context, AccountRes accountRes) {
        saveAccountRes(context, accountRes);
    }

    public void loadConfig(Context context) {
        refreshCache(context);
    }

    /** Whether an account is signed in on this phone (is_logged_in in AccountPrefs). */
    public boolean isLoggedIn(Context context) {
        return prefs(context).getBoolean("is_logged_in", false);
    }

    private void ensureKeyPair(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!TextUtils.isEmpty(prefs.getString("key_private_key", ""))) {
            return;
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            PrefsEditor editor = PrefsEditorProvider.getEditor(context);
            editor.edit();
            editor.editor.putString("key_public_key", Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP));
            editor.editor.putString("key_private_key", Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP));
            editor.editor.putString("key_key_id", UUID.randomUUID().toString());
            editor.commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return PrefsEditorProvider.getEditor(context).prefs;
    }
}
