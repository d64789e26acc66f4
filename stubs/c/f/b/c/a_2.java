// Stand-in for the Play Core component helper (shrunk name): w() enables a component of this app.
package c.f.b.c;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public class a_2 {

    public static void w(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
