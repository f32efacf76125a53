// Stands in for the Ali agent SDK's IFgsStateCheckCallback (not served): the callback of the agent's foreground-service check.
package com.alibaba.aliagentsdk.callback;

public interface IFgsStateCheckCallback {
}
