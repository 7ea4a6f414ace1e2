package d9;

/** Stand-in for Firebase encoders' JsonDataEncoderBuilder: e is its timestamp encoder. */
public final class e_2 {
    public static final class a_2 {
    }

    public static final a_2 e = new a_2();
}
