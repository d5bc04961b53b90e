/*
 * Wraps the int read from that column, unchanged, in a final field.
 */
package store;

/**
 * The document type of a remote document, as stored in its document_type column.
 */
public final class DocumentKind {
    public final int value;

    public DocumentKind(int value) {
        this.value = value;
    }
}
