// Stand-in for the Google ad listener (shrunk name): m() is told when an ad closes.
package c.f.b.b.a;

public class c_2 {

    public void m() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
