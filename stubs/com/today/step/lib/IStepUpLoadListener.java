// Stand-in for the TodayStepCounter service (com.today.step.lib), not the real library: the upload listener, as a plain interface with an in-process Stub (no AIDL).
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IStepUpLoadListener extends IInterface {

    void onStepUpload(int totalStepCount, int time, int state) throws RemoteException;

    abstract class Stub extends Binder implements IStepUpLoadListener {
        private static final String DESCRIPTOR = "com.today.step.lib.IStepUpLoadListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
