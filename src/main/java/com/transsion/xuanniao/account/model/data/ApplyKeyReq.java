package com.transsion.xuanniao.account.model.data;

import java.io.Serializable;

/** Registers the app's public key (X.509, Base64) under keyId for this device. */
public final class ApplyKeyReq implements Serializable {
    public String publicKey1061;
    public String keyId;
    public String deviceId;
}
