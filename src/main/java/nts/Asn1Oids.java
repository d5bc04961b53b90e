/*
 * Holds the dotted OID string for the X.500 common-name attribute.
 */
package nts;

public class Asn1Oids {
    public static final String COMMON_NAME = "2.5.4.3";
}
