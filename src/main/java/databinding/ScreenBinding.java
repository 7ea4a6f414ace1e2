/*
 * Inflates a screen's layout, finds a fixed set of views by id and installs the layout as the
 * activity's content, all in the constructor.
 */
package databinding;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.apps.roblox.skins.R;

/**
 * The views a screen's code and listeners use, looked up in its layout: each screen's layout holds
 * the ones it needs and the rest stay null.
 */
public final class ScreenBinding {
    public final View root;
    public final TextView title;
    public final View backButton;
    /**
     * findViewById is generic, so a view with this id that is not an EditText fails here with
     * ClassCastException.
     */
    public final EditText valueInput;
    public final TextView resultText;
    public final View progressBar;
    public final View emptyText;
    public final View emptyView;
    public final View emptyLayout;
    public final View loadMoreProgress;
    public final RecyclerView recyclerView;
    public final ImageView likeButton;
    public final View btnDownload;

    public ScreenBinding(Activity activity, int layout) {
        // With a null parent the inflater ignores the root's layout_ attributes; setContentView at
        // the end supplies the parent.
        root = activity.getLayoutInflater().inflate(layout, null, false);
        title = root.findViewById(R.id.title);
        backButton = root.findViewById(R.id.backButton);
        valueInput = root.findViewById(R.id.valueInput);
        resultText = root.findViewById(R.id.resultText);
        progressBar = root.findViewById(R.id.progressBar);
        emptyText = root.findViewById(R.id.emptyText);
        emptyView = root.findViewById(R.id.emptyView);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        loadMoreProgress = root.findViewById(R.id.loadMoreProgress);
        recyclerView = root.findViewById(R.id.recyclerView);
        likeButton = root.findViewById(R.id.likeButton);
        btnDownload = root.findViewById(R.id.btnDownload);
        // Called after all lookups, so the content view is the same tree the fields point into.
        activity.setContentView(root);
    }

    /**
     * For ids outside the fixed fields; returns null when the layout lacks the id.
     */
    public View find(int id) {
        return root.findViewById(id);
    }
}
