package androidx.fragment.app;

/** Stand-in for AndroidX Fragment: the type the fragment pager adapters hand out. */
public class Fragment {
}
