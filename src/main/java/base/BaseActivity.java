package base;

import androidx.fragment.app.FragmentActivity;

/** The base of every screen: a FragmentActivity, so it owns a lifecycle. */
public class BaseActivity extends FragmentActivity {
}
