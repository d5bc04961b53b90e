// Stand-in for firebase-config's ConfigStorageClient (Remote Config is not served): keeps the last
// container written.
package com.google.firebase.remoteconfig.internal;

public class ConfigStorageClient {
    public ConfigContainer stored;

    public Void write(ConfigContainer container) {
        stored = container;
        return null;
    }
}
