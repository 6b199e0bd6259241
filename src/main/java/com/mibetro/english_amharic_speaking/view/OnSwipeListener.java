package com.mibetro.english_amharic_speaking.view;

/**
 * One callback per swipe direction for gesture detectors to invoke.
 */
public interface OnSwipeListener
{
    void onSwipeRight();
    void onSwipeLeft();
    void onSwipeUp();
    void onSwipeDown();
}
