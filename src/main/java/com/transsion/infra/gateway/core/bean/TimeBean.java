/*
 * Holds one long value mapped to the JSON key time.
 */
package com.transsion.infra.gateway.core.bean;

import json.annotation.JsonProperty;

public class TimeBean {

    @JsonProperty(name = "time")
    public long time;
}
