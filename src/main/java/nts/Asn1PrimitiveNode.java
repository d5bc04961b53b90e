/*
 * Inherits all decoding and writing from Asn1Node without change.
 */
package nts;

public class Asn1PrimitiveNode extends Asn1Node {
}
