// Stand-in for com.jieli.jl_rcsp.model.device.DeviceInfo of the JieLi RCSP SDK (not available here): a connected
// watch's information.
package com.jieli.jl_rcsp.model.device;

import com.jieli.jl_rcsp.model.response.TargetInfoResponse;

public class DeviceInfo extends TargetInfoResponse {
}
