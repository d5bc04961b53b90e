/*
 * Declares one report method that takes a level, a format string and text.
 */
package app.reflect;

public interface ReportListener {
    void report(int level, String format, String text);
}
