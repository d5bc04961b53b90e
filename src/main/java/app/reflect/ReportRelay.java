/*
 * Forwards each report call to a listener that can be set at any time, prepending a decoded string
 * to the format and sending a second decoded string in place of the incoming text.
 */
package app.reflect;

import util.Appender;

public class ReportRelay extends ReportBase {
    public ReportListener listener;

    @Override
    public void report(int level, String format, String text) {
        // The field is read into a local once, so the null check and the call use the same
        // listener even if the field is reassigned meanwhile.
        ReportListener current = listener;
        if (current != null) {
            // Forward with an encoded prefix and an encoded trailing argument
            current.report(level,
                    Appender.concat(new StringBuilder(),
                    StringDecoder.decode("",
                    0, 11, 64), format),
                    StringDecoder.decode("",
                    11, 8, 42));
        }
    }
}
