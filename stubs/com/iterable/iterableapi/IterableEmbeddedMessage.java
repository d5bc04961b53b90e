// Stand-in for Iterable's IterableEmbeddedMessage (not served), used as a type.
package com.iterable.iterableapi;

public class IterableEmbeddedMessage {
}
