package com.ixvalio.english_method;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
