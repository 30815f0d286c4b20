// Stand-in for the Baidu content feed SDK's request parameters (CPUWebAdRequestParam).
package com.baidu.mobads.sdk.api;

/**
 * Keeps only the custom user id; Baidu's real builder takes further settings.
 */
public class CPUWebAdRequestParam {

    private final String customUserId;

    private CPUWebAdRequestParam(String customUserId) {
        this.customUserId = customUserId;
    }

    public String getCustomUserId() {
        return customUserId;
    }

    public static class Builder {
        private String customUserId;

        public Builder setCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(customUserId);
        }
    }
}
