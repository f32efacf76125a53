/*
 * Holds a gateway reply as three strings mapped from the JSON keys error_code, error_msg and data.
 */
package com.transsion.infra.gateway.core.bean;

import json.annotation.JsonProperty;

public class GatewayResponse {

    @JsonProperty(name = "error_code")
    public String errorCode;

    @JsonProperty(name = "error_msg")
    public String errorMsg;

    @JsonProperty(name = "data")
    public String data;
}
