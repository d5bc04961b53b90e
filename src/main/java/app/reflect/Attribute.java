/*
 * Marks the class Cloneable so that Object.clone may copy it. The class declares nothing else.
 */
package app.reflect;

public class Attribute implements Cloneable {
}
