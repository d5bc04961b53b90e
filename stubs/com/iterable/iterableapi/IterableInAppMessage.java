// Stand-in for Iterable's IterableInAppMessage (not served), used as a type.
package com.iterable.iterableapi;

public class IterableInAppMessage {
}
