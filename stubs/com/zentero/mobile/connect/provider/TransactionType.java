// Stand-in for the payment SDK's transaction type (a billing service, not served).
package com.zentero.mobile.connect.provider;

public enum TransactionType { SYNC, ASYNC }
