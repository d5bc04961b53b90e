// Stand-in for the payment SDK's 3-D Secure configuration (a billing service, not served).
package com.zentero.mobile.connect.provider.threeds.v2.model;

public class ThreeDSConfig {
    private ThreeDSConfig() {
    }

    public static class Builder {
        public Builder setThreeDSRequestorAppUrlUsed(boolean used) {
            return this;
        }

        public ThreeDSConfig build() {
            return new ThreeDSConfig();
        }
    }
}
