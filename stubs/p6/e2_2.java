package p6;

import android.os.RemoteException;

/** Stand-in for Google measurement's remote service: h4 sends the consent settings. */
public interface e2_2 {
    void h4(r6_2 app) throws RemoteException;
}
