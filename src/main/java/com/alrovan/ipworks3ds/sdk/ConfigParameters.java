/*
 * Holds SDK configuration as string values keyed by an optional group and a name, kept in one set
 * sorted by group and then by name ignoring case. Builder collects directory server data, string
 * lists and single settings, and build() turns each into entries through addParam. Callers read
 * entries with getParamValue, which falls back from a named group to ungrouped entries, or read a
 * whole group with getGroup and getParamNamesInGroup. Writing the same group and name again
 * replaces the earlier entry instead of adding a second one.
 */
package com.alrovan.ipworks3ds.sdk;

import android.text.TextUtils;

import app.reflect.StringDecoder;

import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class ConfigParameters {

    /**
     * An immutable group, name and value triple whose ordering decides identity in the params set,
     * so the value never affects which entry matches.
     */
    public static class ConfigEntry implements Comparable<ConfigEntry> {

        public final String group;
        public final String name;
        public final String value;

        public ConfigEntry(String group, String name, String value) {
            this.group = group;
            this.name = name;
            this.value = value;
        }

        @Override
        public int compareTo(ConfigEntry another) {
            int d = 0;
            if (this.group != null && another.group != null) {
                d = this.group.compareTo(another.group);
            }
            else if (this.group == null && another.group != null) {
                d = -1;
            }
            else if (this.group != null && another.group == null) {
                d = 1;
            }

            if (d == 0) {
                return this.name.compareToIgnoreCase(another.name);
            }
            else {
                return d;
            }
        }
    }

    /**
     * Iteration yields ungrouped entries first, then each group in turn, with names sorted
     * ignoring case inside a group.
     */
    public final TreeSet<ConfigEntry> params = new TreeSet<>();

    public void addParam(String group, String name, String value) {
        ConfigEntry entry = new ConfigEntry(group, name, value);
        if (name == null) {
            throw new InvalidInputException(StringDecoder.decode("", 0, 20, 40));
        }
        // TreeSet.add keeps an existing equal element, so the old one is removed first; adding
        // ("g","KEY","b") after ("g","Key","a") leaves one entry named "KEY" with value "b".
        params.remove(entry);
        params.add(entry);
    }

    /**
     * Groups match exactly through equals, with null matching only the null group. Names inside
     * one group never clash ignoring case, so each entry gets its own map key, and null values
     * from list groups are copied as null.
     */
    public Map<String, String> getGroup(String group) {
        Map<String, String> result = new HashMap<>();
        for (ConfigEntry entry : params) {
            if (entry.group == null && group == null || group != null && group.equals(entry.group))
                result.put(entry.name, entry.value);
        }
        return result;
    }

    /**
     * Names come out in the set's order, so they are sorted ignoring case.
     */
    public List<String> getParamNamesInGroup(String group) {
        List<String> result = new ArrayList<>();
        for (ConfigEntry entry : params) {
            if (entry.group == null && group == null || group != null && group.equals(entry.group))
                result.add(entry.name);
        }
        return result;
    }

    public synchronized String getParamValue(String group, String name) {
        ConfigEntry entry = new ConfigEntry(group, name, "");
        if (name == null) {
            throw new InvalidInputException(StringDecoder.decode("", 20, 20, 96));
        }
        // ceiling gives the smallest entry not below the probe; it is a match only when it
        // compares as 0.
        ConfigEntry result = params.ceiling(entry);
        // A miss in a named group retries once in the null group, so getParamValue("g","X")
        // returns the ungrouped X when "g" has none; the retry passes a null group and cannot
        // recurse again.
        if ((result == null || 0 != result.compareTo(entry)) && group != null) { // search in all groups as well
            return getParamValue(null, name);
        }
        if (result != null && 0 == result.compareTo(entry))
            return result.value;
        // A missing name yields an empty string, while a found entry's value comes back as stored,
        // so an entry added with a null value gives null.
        return "";
    }

    public synchronized String removeParam(String group, String name) {
        ConfigEntry entry = new ConfigEntry(group, name, "");
        if (name == null) {
            throw new InvalidInputException(StringDecoder.decode("", 40, 20, 60));
        }
        ConfigEntry result = params.ceiling(entry);
        if (result != null && 0 == result.compareTo(entry)) {
            params.remove(result);
            // Returns the stored name, whose letter case may differ from the argument, or an empty
            // string on a miss; unlike getParamValue there is no fallback to the null group.
            return result.name;
        }
        return "";
    }

    /**
     * One directory server, identified by rid, with a key id, a public key and CA text that
     * build() files under that rid.
     */
    public static final class DirectoryServerInfo
    {
        public final String rid;
        public final String kid;
        public final String publicKey;
        public final String ca;

        public DirectoryServerInfo(String rid, String kid, String publicKey, String[] ca)
        {
            // Joins several certificates with newlines, so {"A","B"} becomes "A\nB".
            this(rid, kid, publicKey, TextUtils.join("\n", ca));
        }

        public DirectoryServerInfo(String rid, String kid, String publicKey, String ca)
        {
            this.rid = rid;
            this.kid = kid;
            this.publicKey = publicKey;
            this.ca = ca;
        }

        public DirectoryServerInfo(String rid, String publicKey, String[] ca)
        {
            // Constructors without a key id store an empty string as kid.
            this(rid, "", publicKey, ca);
        }

        public DirectoryServerInfo(String rid, String publicKey, String ca)
        {
            this(rid, "", publicKey, ca);
        }

        public String getCA() {
            return ca;
        }

        public String getKID() {
            return kid;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public String getRID() {
            return rid;
        }
    }

    public static final class Builder
    {
        /**
         * Group and parameter names that build() uses as keys; their text comes from StringDecoder
         * when the class loads.
         */
        public static final String GROUP_DIRECTORY_SERVER_KEY = StringDecoder.decode("", 60, 6, 59);
        public static final String GROUP_DIRECTORY_SERVER_KEY_ID = StringDecoder.decode("", 66, 16, 21);
        public static final String GROUP_DIRECTORY_SERVER_CA = StringDecoder.decode("", 82, 5, 30);
        public static final String GROUP_TRUSTED_APP_STORES = StringDecoder.decode("", 87, 16, 19);
        public static final String GROUP_DEVICE_PARAMETER_BLACK_LIST = StringDecoder.decode("", 103, 24, 59);
        public static final String GROUP_MALICIOUS_APPS = StringDecoder.decode("", 127, 13, 10);
        public static final String GROUP_CLIENT_CONFIG = StringDecoder.decode("", 140, 12, 6);
        public static final String APP_SIGNATURE = StringDecoder.decode("", 152, 12, 110);
        public static final String APP_SHA256_HASH_VALUE = StringDecoder.decode("", 164, 18, 4);
        public static final String RUNTIME_LICENSE = StringDecoder.decode("", 182, 14, 96);
        public static final String OOB_APP_URL_SUPPORTED = StringDecoder.decode("", 196, 18, 91);

        /**
         * The builder keeps the lists it is given, so changes made to them before build() show up
         * in the result.
         */
        public final List<DirectoryServerInfo> directoryServers;
        public List<String> trustedAppStores;
        public List<String> deviceParameterBlacklist;
        public List<String> maliciousApps;
        public String appSignature;
        public List<String> clientConfig;
        public String runtimeLicense;
        /**
         * Stays true unless OOBAppURLSupported is called.
         */
        public boolean oobAppUrlSupported = true;

        /**
         * Constructor for Builder class
         * @param directoryServers list of directory servers
         * @param runtimeLicense runtime license
         */
        public Builder(List<DirectoryServerInfo> directoryServers, String runtimeLicense) {
            this.directoryServers = directoryServers;
            this.runtimeLicense = runtimeLicense;
        }

        public Builder OOBAppURLSupported(boolean supported) {
            oobAppUrlSupported = supported;
            return this;
        }

        public Builder appSignature(String appSignature) {
            this.appSignature = appSignature;
            return this;
        }

        public Builder trustedAppStores(List<String> trustedAppStores) {
            this.trustedAppStores = trustedAppStores;
            return this;
        }

        public Builder deviceParameterBlacklist(List<String> deviceParameterBlacklist) {
            this.deviceParameterBlacklist = deviceParameterBlacklist;
            return this;
        }

        public Builder maliciousApps(List<String> maliciousApps) {
            this.maliciousApps = maliciousApps;
            return this;
        }

        public Builder clientConfig(List<String> clientConfig) {
            this.clientConfig = clientConfig;
            return this;
        }

        /**
         * Each non-null string becomes a name with a null value, so the list acts as a set:
         * duplicates, even ones differing only in letter case, collapse into one entry. A null
         * list adds nothing.
         */
        public static void addGroupParams(ConfigParameters acsParams, String group, List<String> group_list) {

            if (group_list != null)
                for (String param : group_list) {
                    if (param != null)
                        acsParams.addParam(group, param, null);
                }
        }

        public ConfigParameters build() {

            ConfigParameters config = new ConfigParameters();

            if (directoryServers != null)
            {
                // Servers with a null rid are skipped; for the rest, key id, public key and CA go
                // into three groups under the same rid, so a later server with an equal rid
                // replaces an earlier one's values.
                for(DirectoryServerInfo dirServer : directoryServers){
                    if (dirServer.getRID() != null)
                        config.addParam(GROUP_DIRECTORY_SERVER_KEY_ID, dirServer.getRID(), dirServer.getKID());
                    if (dirServer.getRID() != null)
                        config.addParam(GROUP_DIRECTORY_SERVER_KEY, dirServer.getRID(), dirServer.getPublicKey());
                    if (dirServer.getRID() != null)
                        config.addParam(GROUP_DIRECTORY_SERVER_CA, dirServer.getRID(), dirServer.getCA());
                }
            }

            addGroupParams(config, GROUP_DEVICE_PARAMETER_BLACK_LIST, deviceParameterBlacklist);
            addGroupParams(config, GROUP_TRUSTED_APP_STORES, trustedAppStores);
            addGroupParams(config, GROUP_MALICIOUS_APPS, maliciousApps);

            // Single settings go in the null group, which getParamValue also searches after a miss
            // in a named group.
            if (APP_SIGNATURE != null)
                config.addParam(null, APP_SIGNATURE, appSignature);
            if (APP_SHA256_HASH_VALUE != null)
                config.addParam(null, APP_SHA256_HASH_VALUE, null);

            addGroupParams(config, GROUP_CLIENT_CONFIG, clientConfig);

            if (RUNTIME_LICENSE != null)
                config.addParam(null, RUNTIME_LICENSE, runtimeLicense);
            if (OOB_APP_URL_SUPPORTED != null)
                config.addParam(null, OOB_APP_URL_SUPPORTED, oobAppUrlSupported ? "" : "");

            return config;
        }
    }

}
