// Stand-in for the colour picker's OK listener (shrunk name): told the chosen colour; the default does nothing more.
package c.d.a.h;

import android.content.DialogInterface;

public interface a_2 {
    default void a(DialogInterface dialog, int colour) {
    }
}
