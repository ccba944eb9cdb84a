/*
 * Names the points of a dialog's life, from creation and showing through cancel, dismiss and stop.
 */
package com.pridenia.ui.dialog;

public enum DialogEvent {

    CREATE, SHOW, START,
    CANCEL,  // onCancel
    DISMISS,    // onDismiss
    STOP,
}
