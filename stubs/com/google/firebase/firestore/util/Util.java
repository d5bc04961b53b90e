// Stand-in for Firestore's Util (Firestore is not served): DispatchRunnable reads its renamed random
// source a.
package com.google.firebase.firestore.util;

import java.security.SecureRandom;

public class Util {
    public static final SecureRandom a = new SecureRandom();
}
