package t2;

import java.util.List;

/** Stand-in for Play Billing's ProductDetailsResponseListener (the details list only). */
public interface f_2 {
    void a(List list);
}
