/*
 * Contract for an audio player: open, start, pause, seek and step between tracks, query duration
 * and position as ints, and cycle play modes returned as ints.
 */
package x.media.videoplayer.interfaces;

import x.media.videoplayer.bean.MusicItem;

/**
 * 播放音频的所有行为的接口
 * 播放音频的开始、暂停、总时间、当前进度、拖动、上一个、切换播放模式、下一个、播放模式
 */
public interface IPlayAudio  {
    void openAudio();

    void start();

    void pause();

    int getDuration();

    int getCurrentPosition();

    void seekTo(int position);

    void pre();

    void next();

    int switchPlayMode();

    int getCurrentPlayMode();

    boolean isPlaying();

    MusicItem getCurrentMusicItem();
}
