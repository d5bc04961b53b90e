// Stand-in for firebase-appcheck's RetryManager (App Check is not served); a type here.
package com.google.firebase.appcheck.internal;

public class RetryManager {
}
