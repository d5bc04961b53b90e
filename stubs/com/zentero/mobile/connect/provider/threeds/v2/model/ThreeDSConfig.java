// Stand-in for the payment SDK's 3-D Secure configuration (a billing service, not served).
package com.zentero.mobile.connect.provider.threeds.v2.model;

public class ThreeDSConfig {
    public final boolean threeDSRequestorAppUrlUsed;

    private ThreeDSConfig(boolean threeDSRequestorAppUrlUsed) {
        this.threeDSRequestorAppUrlUsed = threeDSRequestorAppUrlUsed;
    }

    public static class Builder {
        private boolean appUrlUsed;

        public Builder setThreeDSRequestorAppUrlUsed(boolean used) {
            appUrlUsed = used;
            return this;
        }

        public ThreeDSConfig build() {
            return new ThreeDSConfig(appUrlUsed);
        }
    }
}
