/*
 * Writes log lines, reads them as bytes or text, and closes or deletes the log.
 */
package logstore;

/**
 * Where log lines are kept.
 */
public interface LogStore {
    void writeLog(long timestamp, String message);

    byte[] getLogBytes();

    String getLogText();

    void closeLog();

    void deleteLog();
}
