// Stand-in for jsoup's CharacterReader: app.player.internal.BooleanPlayerEvent reads its private
// char-buffer pool under the name n.
package org.jsoup.parser;

import org.jsoup.internal.SoftPool;

public final class CharacterReader {
    public static final SoftPool<char[]> n = new SoftPool<>(() -> new char[0]);
}
