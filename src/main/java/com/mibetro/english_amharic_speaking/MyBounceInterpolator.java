/*
 * Maps animation time to a damped cosine bounce: 0 at time 0, then swinging around 1 and settling
 * toward it as time grows.
 */
package com.mibetro.english_amharic_speaking;

import android.view.animation.Interpolator;

class MyBounceInterpolator implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;

    MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // With amplitude 1 and frequency 10, time 1 gives about 1.31, which overshoots 1.
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
