// Stand-in for App Check's AppCheckToken: firebase-appcheck's used classes are stood in (its internals are reached).
package com.google.firebase.appcheck;

public class AppCheckToken {
}
