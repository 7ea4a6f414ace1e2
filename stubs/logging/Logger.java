package logging;

/** Stand-in for WorkManager's Logger: tagWithPrefix gives "WM-" and the tag, at most 23 characters. */
public final class Logger {
    private static final String PREFIX = "WM-";
    private static final int MAX_TAG_LENGTH = 23;

    public static String tagWithPrefix(String tag) {
        int room = MAX_TAG_LENGTH - PREFIX.length();
        return PREFIX + (tag.length() >= room ? tag.substring(0, room) : tag);
    }
}
