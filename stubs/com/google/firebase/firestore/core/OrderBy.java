// Stand-in for firebase-firestore (not served): a type only here.
package com.google.firebase.firestore.core;

public class OrderBy {
}
