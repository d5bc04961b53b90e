/*
 * Keeps a node's tag, data and length. setConstructed changes only tag bit 0x20, so tag 0x10
 * becomes 0x30.
 */
package app.reflect;

public abstract class Asn1Node {
    public int tag;
    public byte[] data;
    public int length;

    public void setConstructed(boolean constructed) {
        tag = constructed ? tag | 0x20 : tag & ~0x20;
    }

    public abstract void writeTo(Asn1Writer writer);

    public abstract void readFrom();
}
