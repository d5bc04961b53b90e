// Stand-in for Iterable's configuration (not served by the registry): the settings the app gives.
package com.iterable.iterableapi;

/**
 * Holds only three settings, unlike Iterable's config, which also carries handlers such as URL and
 * in-app handlers.
 */
public class IterableConfig {
    public final IterableDataRegion dataRegion;
    public final String pushIntegrationName;
    public final boolean autoPushRegistration;

    private IterableConfig(Builder builder) {
        dataRegion = builder.dataRegion;
        pushIntegrationName = builder.pushIntegrationName;
        autoPushRegistration = builder.autoPushRegistration;
    }

    public static class Builder {
        private IterableDataRegion dataRegion = IterableDataRegion.US;
        private String pushIntegrationName;
        private boolean autoPushRegistration = true;

        public Builder setDataRegion(IterableDataRegion dataRegion) {
            this.dataRegion = dataRegion;
            return this;
        }

        public Builder setPushIntegrationName(String name) {
            pushIntegrationName = name;
            return this;
        }

        public Builder setAutoPushRegistration(boolean enabled) {
            autoPushRegistration = enabled;
            return this;
        }

        public IterableConfig build() {
            return new IterableConfig(this);
        }
    }
}
