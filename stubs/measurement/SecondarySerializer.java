package measurement;

/** Stand-in for a measurement serializer. */
public final class SecondarySerializer {
}
