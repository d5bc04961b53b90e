package app.player.internal;

import device.ListenerProxy;

/**
 * Forwards a state change to the notifier's listener proxy. Flag 0 calls updateState; any other
 * flag calls refreshState.
 */
public final class StateNotifyTask implements Runnable {
    public final Object obj;
    public final boolean active;
    public final boolean muted;
    public final int mFlag;

    /**
     * Constructs a StateNotifyTask with the specified parameters.
     *
     * @param obj the PlaybackStateNotifier instance
     * @param value the active state
     * @param active the muted state
     * @param flag the task flag
     */
    public StateNotifyTask(Object obj, boolean value, boolean active, int flag) {
        this.mFlag = flag;
        this.obj = obj;
        // The second argument goes to active and the third to muted, whatever the parameter names
        // say.
        this.active = value;
        this.muted = active;
    }

    @Override
    public final void run() {
        switch (mFlag) {
            case 0:
                // 处理第一个标志位事件
                ListenerProxy listener4 = (ListenerProxy) ((PlaybackStateNotifier) this.obj).listener;
                listener4.updateState(this.active, this.muted);
                break;
            default:
                // 处理其他标志位事件
                ListenerProxy listener5 = (ListenerProxy) ((PlaybackStateNotifier) this.obj).listener;
                listener5.refreshState(this.active, this.muted);
                break;
        }
    }
}
