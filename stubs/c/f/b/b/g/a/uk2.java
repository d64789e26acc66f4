// Stand-in for the Google ad request converter (shrunk name).
package c.f.b.b.g.a;

import android.content.Context;

public class uk2 {

    public static bo2 a(Context context, bo2 request) {
        return request;
    }
}
