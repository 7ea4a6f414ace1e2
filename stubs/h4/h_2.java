package h4;

/** Stand-in for DataTransport's LogResponse: a is the wait before the next request, in ms. */
public final class h_2 {
    public final long a;

    public h_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }
}
