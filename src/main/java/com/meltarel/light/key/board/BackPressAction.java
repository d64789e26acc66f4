package com.meltarel.light.key.board;

/**
 * The step each screen runs on Back, just before it finishes: counts the screens closed that way.
 */
public class BackPressAction {
    public static int count;

    /**
     * There is no overflow check; past Integer.MAX_VALUE the count wraps negative.
     */
    public static void run() {
        count++;
    }
}
