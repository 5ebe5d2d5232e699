package com.telrora.treasureisland;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
