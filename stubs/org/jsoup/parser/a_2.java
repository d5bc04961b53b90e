// Renamed class that the files put in jsoup's package: public form of jsoup's package-private
// character predicate, implemented by app.player.internal.BooleanPlayerEvent.
package org.jsoup.parser;

public interface a_2 {
    boolean c(char c);
}
