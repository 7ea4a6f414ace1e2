package k3;

/** Stand-in for Glide's ArrayPool: lends byte arrays. */
public interface b_2 {
    byte[] get(int size);

    void put(byte[] array);
}
