// Stand-in for the Google native ad loader builder and the loader it builds (shrunk name): no ad ever loads.
package c.f.b.b.g.a;

import android.os.RemoteException;

public class em2 {

    public void I6(s5 listener) throws RemoteException {
    }

    public em2 G1() throws RemoteException {
        return this;
    }

    public void w1(bo2 request) throws RemoteException {
        // No ad network here: the load listener is never called.
    }
}
