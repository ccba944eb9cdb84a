/*
 * Declares three calls for an app: record that its dex files are merged, ask whether that has
 * happened, and run creation afterwards.
 */
package com.pridenia.core;

public interface MultiDexApp {
    void setDexMerged();

    boolean isDexMerged();

    void onCreateAfterDexMerged();

}
