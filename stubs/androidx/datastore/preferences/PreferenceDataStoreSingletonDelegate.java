// Stand-in for datastore-preferences' internal PreferenceDataStoreSingletonDelegate: the files read its
// private name.
package androidx.datastore.preferences;

public final class PreferenceDataStoreSingletonDelegate {
    public final String a;

    public PreferenceDataStoreSingletonDelegate(String a) {
        this.a = a;
    }
}
