package adflow;

/** The steps of an ad flow. */
public final class AdFlow {
    /** Told when an app-open ad is done with, shown or not. */
    public interface CompletionListener {
    }
}
