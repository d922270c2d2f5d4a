package com.zalnobex.avoider;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
