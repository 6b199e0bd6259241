/*
 * Keeps one shared SoundPool with three short clips and plays them on request. getInstance returns
 * the single instance, which is created eagerly. init must run first, because it creates the pool,
 * loads the clips and reads the volume, and playSound uses the pool with no null check.
 */
package com.mibetro.english_amharic_speaking;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public class Effects {


    public static final int SOUND_1 = 1;
    public static final int SOUND_2 = 2;
    public static final int SOUND_3 = 3;
    private static final String TAG = Effects.class.toString();
    private static final Effects INSTANCE = new Effects();
    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundPoolMap;
    private int volume;
    private Context context;


    int priority = 1;
    int no_loop = 0;
    float normal_playback_rate = 1f;






    private Effects() {

    }

    public static Effects getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        // At most four clips play at once, on the music stream.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        soundPoolMap = new HashMap<>();
        // Sound Effects
        soundPoolMap.put(SOUND_1, soundPool.load(context, R.raw.right, 1));
        soundPoolMap.put(SOUND_2, soundPool.load(context, R.raw.wrong, 2));
        soundPoolMap.put(SOUND_3, soundPool.load(context, R.raw.next, 3));

        AudioManager mgrAudio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The volume is read once, from the system stream, and reused for both channels in every
        // playSound call.
        volume = mgrAudio.getStreamVolume(AudioManager.STREAM_SYSTEM);
    }

    public void playSound(int sound) {
        Log.i(TAG, "!!!!!!!!!!!!!! playSound_1 !!!!!!!!!!");
        // The argument goes to SoundPool.play unchanged as the sound ID; soundPoolMap is not read
        // here.
        soundPool.play(sound, volume, volume, priority, no_loop, normal_playback_rate);
    }
}
