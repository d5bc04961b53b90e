// Stand-in for WebEngage's configuration (not served by the registry): the settings the app gives.
package com.webengage.sdk.android;

public class WebEngageConfig {
    public final String webEngageKey;
    public final boolean autoGCMRegistration;
    public final LocationTrackingStrategy locationTrackingStrategy;
    public final boolean debugMode;

    private WebEngageConfig(Builder b) {
        webEngageKey = b.key;
        autoGCMRegistration = b.autoGCM;
        locationTrackingStrategy = b.strategy;
        debugMode = b.debug;
    }

    public static class Builder {
        private String key;
        private boolean autoGCM = true;
        private LocationTrackingStrategy strategy = LocationTrackingStrategy.DISABLED;
        private boolean debug;

        public Builder setWebEngageKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setAutoGCMRegistrationFlag(boolean flag) {
            autoGCM = flag;
            return this;
        }

        public Builder setLocationTrackingStrategy(LocationTrackingStrategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public Builder setDebugMode(boolean debug) {
            this.debug = debug;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
