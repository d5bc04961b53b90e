// Stand-in for remote config's ConfigUpdate (firebase-config is not served).
package com.google.firebase.remoteconfig;

public abstract class ConfigUpdate {
}
