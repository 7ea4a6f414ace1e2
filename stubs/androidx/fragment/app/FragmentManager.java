package androidx.fragment.app;

/** Stand-in for AndroidX FragmentManager: the handle the fragment pager adapters are built with. */
public class FragmentManager {
}
