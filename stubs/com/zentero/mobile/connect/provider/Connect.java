// Stand-in for the payment SDK's Connect (a billing service, not served): its provider modes.
package com.zentero.mobile.connect.provider;

public class Connect {
    public enum ProviderMode { TEST, LIVE }
}
