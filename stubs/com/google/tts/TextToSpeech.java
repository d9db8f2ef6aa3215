/*
 * Stand-in for the TTS engine wrapper com.google.tts.TextToSpeech, which no package registry
 * serves. It is a thin subclass of Android's own engine: every call hands on to
 * android.speech.tts.TextToSpeech (shadowed by Robolectric here), and setEngine picks the engine
 * by its package name.
 */
package com.google.tts;

import android.content.Context;

public class TextToSpeech extends android.speech.tts.TextToSpeech {

    public TextToSpeech(Context context, OnInitListener listener) {
        super(context, listener);
    }

    public int setEngine(String enginePackageName) {
        return setEngineByPackageName(enginePackageName);
    }
}
