package e5;

/** Stand-in for Google Mobile Ads' event task: an entry, an event and a kind. */
public final class i_2 implements Runnable {
    public final d6.be2 entry;
    public final d6.nb2 event;
    public final int kind;

    public i_2(d6.be2 entry, d6.nb2 event, int kind) {
        this.entry = entry;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
