// Stand-in for the in-app review result receiver (shrunk name): a result completes the review flow task.
package c.f.b.d.a.f;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import c.f.b.d.a.h.n;

public class b_2 extends ResultReceiver {
    private final n<Void> source;

    public b_2(Handler handler, n<Void> source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.a.a(null);
    }
}
