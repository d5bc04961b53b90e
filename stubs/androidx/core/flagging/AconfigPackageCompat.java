// Stand-in for androidx.core 1.17's AconfigPackageCompat; the build's androidx.core (1.13.1) lacks it.
package androidx.core.flagging;

public interface AconfigPackageCompat {
    boolean getBooleanFlagValue(String flagName, boolean defaultValue);
}
