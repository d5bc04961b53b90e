/*
 * Keeps the volume state of one audio stream in a BackgroundThreadStateHandler that starts from a
 * zeroed VolumeState. The constructor then queues background work that fills in the real values.
 * getVolumeInfo reads the current level, mute flag and range from the AudioManager. It can only
 * run after audioManager has been set, and it returns a new VolumeState rather than changing
 * stored state.
 */
package app.player.internal;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.StreamVolumeManager$Listener;

import callbacks.PreloadErrorEvent;

/**
 * StreamVolumeController 类
 * <p>
 * 这个类负责管理设备的音频流音量状态。
 * 它通过使用 {@link BackgroundThreadStateHandler} 在后台线程上处理音量状态。
 * </p>
 */
public final class StreamVolumeController {

    /**
     * Holds the application context, not the one the caller passed in.
     */
    public final Context context;
    // 监听器
    public final StreamVolumeManager$Listener listener;
    // 后台线程操作
    public final BackgroundThreadStateHandler handler;

    // 音频管理器
    public AudioManager audioManager;
    public int streamType;
    /**
     * Null when no receiver is registered; the volume cleanup mapping unregisters it through this
     * context and then sets it back to null.
     */
    public androidx.media3.exoplayer.audio.d_2 receiver;

    /**
     * 构造函数
     *
     * @param context            上下文，用于访问系统服务
     * @param listener           音量变化的监听器
     * @param streamType         音频流的类型
     * @param applicationLooper  传给状态处理器的第一个 Looper
     * @param backgroundLooper   传给状态处理器的第二个 Looper
     * @param clock              传给状态处理器的时钟
     */
    public StreamVolumeController(
            Context context,
            StreamVolumeManager$Listener listener,
            int streamType,
            Looper applicationLooper,
            Looper backgroundLooper,
            Clock clock) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        // Placeholder state with the volume, minimum and maximum at 0 and muted false, used until
        // the background task has read the real values.
        VolumeState initialVolumeInfo = new VolumeState(streamType, /* volume= */ 0, /* min= */ 0, /* max= */ 0, /* muted= */ false);
        handler = new BackgroundThreadStateHandler<>(
                        initialVolumeInfo,
                        applicationLooper,
                        backgroundLooper,
                        clock,
                        new PreloadErrorEvent(this, 29));
        // Queued from the constructor, so the first real volume read happens on the background
        // looper after construction returns.
        handler.runInBackground(new androidx.media3.common.audio.a_2(this, streamType, 3));
    }

    /**
     * 获取当前音量信息
     *
     * @param streamType 音频流类型
     * @return 包含音量信息的 {@link VolumeState} 对象
     */
    public final VolumeState getVolumeInfo(int streamType) {
        // audioManager must already be assigned; if it is still null, checkNotNull throws instead
        // of returning a state.
        AudioManager audioManager = Assertions.checkNotNull(this.audioManager);
        int volume = AudioManagerCompat.getStreamVolume(audioManager, streamType);
        boolean muted = AudioManagerCompat.isStreamMute(audioManager, streamType);
        int minVolume = AudioManagerCompat.getStreamMinVolume(audioManager, streamType);
        int maxVolume = AudioManagerCompat.getStreamMaxVolume(audioManager, streamType);
        // The result is a new VolumeState built from four separate AudioManager reads.
        return new VolumeState(streamType, volume, minVolume, maxVolume, muted);
    }
}
