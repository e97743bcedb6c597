package util.text;

public final class StringBuilders {

    /**
     * Returns a new StringBuilder holding the given text.
     */
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
