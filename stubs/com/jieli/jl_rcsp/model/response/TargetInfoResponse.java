// Stand-in for com.jieli.jl_rcsp.model.response.TargetInfoResponse of the JieLi RCSP SDK (not available here): the
// watch's target information; only the SDK type is read.
package com.jieli.jl_rcsp.model.response;

public class TargetInfoResponse {
    private int sdkType;

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }
}
