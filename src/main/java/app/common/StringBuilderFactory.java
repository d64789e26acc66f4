package app.common;

/**
 * Starts a StringBuilder with the given text.
 */
public class StringBuilderFactory {

    /**
     * A null text throws NullPointerException, as the StringBuilder constructor does.
     */
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
