/*
 * Tests ConfigParameters, a store of named values kept in groups, where names match regardless of
 * case and the null group answers lookups that a named group cannot. It also tests the Builder,
 * which places directory-server and malicious-app settings into their own groups.
 */
package com.alrovan.ipworks3ds.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ConfigParametersTest {

    @Test
    public void addsReadsListsAndRemovesByGroup() {
        ConfigParameters params = new ConfigParameters();
        params.addParam("acs", "timeout", "5");
        // Adding a name that differs only in case replaces the value, and the stored name becomes
        // Timeout, as getGroup shows.
        params.addParam("acs", "Timeout", "10");
        params.addParam("acs", "ui", "native");
        params.addParam(null, "locale", "en");
        assertEquals("10", params.getParamValue("acs", "timeout"));
        // An unknown group still finds the name in the null group.
        assertEquals("en", params.getParamValue("zzz", "locale"));
        assertEquals("en", params.getParamValue("aaa", "locale")); // "acs" sorts after "aaa"
        assertEquals(Map.of("Timeout", "10", "ui", "native"), params.getGroup("acs"));
        assertEquals(List.of("locale"), params.getParamNamesInGroup(null));
        // Removal matches UI to ui and returns the stored name; afterwards the missing value reads
        // as an empty string.
        assertEquals("ui", params.removeParam("acs", "UI"));
        assertEquals("", params.getParamValue("acs", "ui"));
        assertThrows(InvalidInputException.class, () -> params.addParam("acs", null, "x"));
    }

    @Test
    public void builderPutsItsSettingsIntoGroups() {
        ConfigParameters.DirectoryServerInfo server = new ConfigParameters.DirectoryServerInfo("A000000003", "kid-1", "pk", "ca-1");
        ConfigParameters params = new ConfigParameters.Builder(List.of(server), "licence")
            .maliciousApps(List.of("com.bad.app")).build();
        // Each server's CA value is stored in the CA group under that server's identifier.
        assertEquals("ca-1", params.getParamValue(ConfigParameters.Builder.GROUP_DIRECTORY_SERVER_CA, "A000000003"));
        assertEquals(true, params.getParamNamesInGroup(ConfigParameters.Builder.GROUP_MALICIOUS_APPS).contains("com.bad.app"));

        ConfigParameters.Builder.addGroupParams(params, "stores", Arrays.asList("store.a", null, "store.b"));
        // Null entries in the list are skipped, and the remaining names keep their order.
        assertEquals(List.of("store.a", "store.b"), params.getParamNamesInGroup("stores"));
    }
}
