/*
 * Abstract base whose one method takes a level, a format and text.
 */
package app.reflect;

public abstract class ReportBase {
    public abstract void report(int level, String format, String text);
}
