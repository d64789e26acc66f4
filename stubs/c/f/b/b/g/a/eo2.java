// Stand-in for the Google ad request parameters (shrunk name): d holds the test device ids.
package c.f.b.b.g.a;

import java.util.HashSet;

public class eo2 {
    public final HashSet<String> d = new HashSet<>();
}
