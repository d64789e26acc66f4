// Stand-in for the in-app review request (shrunk name); with no store it is never sent.
package c.f.b.d.a.f;

import c.f.b.d.a.h.n;

public class f {

    public f(h service, n<?> source, n<?> result) {
    }
}
