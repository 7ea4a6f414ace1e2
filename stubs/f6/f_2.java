package f6;

/** Stand-in for Google Play services' app set id failure. */
public class f_2 extends Exception {
    public f_2(String message) {
        super(message);
    }
}
