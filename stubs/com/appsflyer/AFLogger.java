// Stand-in for AppsFlyer's SDK (an analytics service, not served): it keeps the log blocks it is given.
package com.appsflyer;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AFLogger {
    public static final List<Function1<Object, Unit>> blocks = new ArrayList<>();

    public static void a(Function1<Object, Unit> block) {
        blocks.add(block);
    }
}
