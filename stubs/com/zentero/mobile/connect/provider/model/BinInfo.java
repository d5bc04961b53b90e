// Stand-in for the payment SDK (a billing service, not served): a card BIN lookup result.
package com.zentero.mobile.connect.provider.model;

public class BinInfo {
}
