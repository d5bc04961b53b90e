// Stand-in for the payment SDK's BillingAddress (com.zentero.*, not served), used as a type.
package com.zentero.mobile.connect.payment;

public class BillingAddress {
}
