package hashing;

/** Stand-in for the app's hidden package hash: it computes none, so no stored hash ever matches. */
public final class PackageHasher {
    public static String hash(String packageName) {
        return null;
    }
}
