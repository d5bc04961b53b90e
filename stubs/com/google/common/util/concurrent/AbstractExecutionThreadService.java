// Stand-in for Guava's AbstractExecutionThreadService: the files call its protected startUp/run/shutDown and private logger.
package com.google.common.util.concurrent;

public abstract class AbstractExecutionThreadService {
    public static final k3_2 b = new k3_2(AbstractExecutionThreadService.class);

    public void startUp() throws Exception {
    }

    public abstract void run() throws Exception;

    public void shutDown() throws Exception {
    }
}
