/*
 * Adds nothing to Asn1Node; it decodes and writes exactly as the base class does.
 */
package nts;

public class Asn1IpAddressNode extends Asn1Node {
}
