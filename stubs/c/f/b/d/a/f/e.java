// Stand-in for the in-app review failure (shrunk name): no app store is installed.
package c.f.b.d.a.f;

public class e extends RuntimeException {

    public e() {
        super("Play Store app is not installed");
    }
}
