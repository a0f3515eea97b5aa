package com.torrarex.txaxc;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
