// Stand-in for the Google remote ad manager (shrunk name): h0 is loaded, x is loading.
package c.f.b.b.g.a;

import android.os.RemoteException;

public interface lm2 {
    boolean h0() throws RemoteException;

    boolean x() throws RemoteException;

    void destroy() throws RemoteException;
}
