// Stand-in for the Google ads client factory (shrunk name).
package c.f.b.b.g.a;

public class hl2 {
}
