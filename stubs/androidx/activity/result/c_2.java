package androidx.activity.result;

/**
 * Stand-in for Google Mobile Ads' FullScreenContentCallback (relocated under this name): b
 * dismissed, c failed to show, d impression, e shown.
 */
public abstract class c_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(t4.a_2 error) {
    }

    public void d() {
    }

    public void e() {
    }
}
