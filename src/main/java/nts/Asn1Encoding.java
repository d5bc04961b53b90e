/*
 * Holds encoded bytes in data; Asn1Node.writeTo fills only that field.
 */
package nts;

public class Asn1Encoding {
    public int indefinite;
    public byte[] data;
}
