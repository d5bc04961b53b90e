// Stand-in for firebase-config's ConfigCacheClient (Remote Config is not served): CallableTask reads
// its private storageClient.
package com.google.firebase.remoteconfig.internal;

public class ConfigCacheClient {
    public final ConfigStorageClient storageClient;

    public ConfigCacheClient(ConfigStorageClient storageClient) {
        this.storageClient = storageClient;
    }
}
