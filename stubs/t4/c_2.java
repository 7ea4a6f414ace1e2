package t4;

/** Stand-in for Google Mobile Ads' AdListener: T clicked, b failed to load, c impression. */
public abstract class c_2 {
    public void T() {
    }

    public void a() {
    }

    public void b(j_2 error) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
