// Stand-in for the TodayStepCounter service (com.today.step.lib), not the real library: the service's interface, as a plain interface with an in-process Stub (no AIDL).
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISportStepInterface extends IInterface {

    /** Today's steps so far. */
    int getCurrentTimeSportStep() throws RemoteException;

    void registStepUploadListener(IStepUpLoadListener listener) throws RemoteException;

    abstract class Stub extends Binder implements ISportStepInterface {
        private static final String DESCRIPTOR = "com.today.step.lib.ISportStepInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service's own object, for a binder from the same process; null otherwise. */
        public static ISportStepInterface asInterface(IBinder obj) {
            IInterface local = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISportStepInterface ? (ISportStepInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
