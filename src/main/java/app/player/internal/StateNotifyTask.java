package app.player.internal;

import device.ListenerProxy;

/**
 * Forwards a state change to the notifier's listener proxy. Flag 0 calls updateState; any other
 * flag calls refreshState.
 */
public final class StateNotifyTask implements Runnable {
    public final Object notifier;
    public final boolean active;
    public final boolean muted;
    public final int mFlag;

    /**
     * Constructs a StateNotifyTask with the specified parameters.
     *
     * @param notifier the PlaybackStateNotifier instance
     * @param active the active state
     * @param muted the muted state
     * @param flag the task flag
     */
    public StateNotifyTask(Object notifier, boolean active, boolean muted, int flag) {
        this.mFlag = flag;
        this.notifier = notifier;
        this.active = active;
        this.muted = muted;
    }

    @Override
    public final void run() {
        switch (mFlag) {
            case 0:
                // 处理第一个标志位事件
                ListenerProxy listener4 = (ListenerProxy) ((PlaybackStateNotifier) this.notifier).listener;
                listener4.updateState(this.active, this.muted);
                break;
            default:
                // 处理其他标志位事件
                ListenerProxy listener5 = (ListenerProxy) ((PlaybackStateNotifier) this.notifier).listener;
                listener5.refreshState(this.active, this.muted);
                break;
        }
    }
}
