package com.pellatec.window.gameleft;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
