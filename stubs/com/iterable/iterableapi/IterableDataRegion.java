// Stand-in for Iterable's data region (not served by the registry).
package com.iterable.iterableapi;

public enum IterableDataRegion { US, EU }
