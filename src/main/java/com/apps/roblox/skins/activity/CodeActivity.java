/*
 * Sets up the codes list. The adapter shares codeList with this screen, and CodeListScrollListener
 * loads pages for the path in category as the user scrolls. An empty list never scrolls, so the
 * first page has to be requested by calling the listener once directly.
 */
package com.apps.roblox.skins.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.ads.AdActivity;
import app.skins.adapter.CodeAdapter;
import app.ui.ActivityCallbacks;
import app.ui.BackOrDismissClickListener;
import app.ui.CodeListScrollListener;
import com.apps.roblox.skins.R;
import databinding.ScreenBinding;
import java.util.ArrayList;
import model.CodeItem;

/** Lists the codes page by page; each row's copy image copies its code. */
public class CodeActivity extends AdActivity {
    public ScreenBinding binding;
    public final ArrayList<CodeItem> codeList = new ArrayList<>();
    public final String category = "/codes";
    public CodeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ScreenBinding(this, R.layout.activity_code);
        binding.title.setText(getIntent().getStringExtra("getTitle"));
        binding.backButton.setOnClickListener(new BackOrDismissClickListener(this, 0));
        adapter = new CodeAdapter(this, codeList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The listener is kept in a local variable so it can be both registered and called
        // directly.
        CodeListScrollListener pager = new CodeListScrollListener(this);
        binding.recyclerView.addOnScrollListener(pager);
        // The empty list's last row is the one before the first, so this asks for the first page.
        pager.onScrolled(binding.recyclerView, 0, 0);
        showScreenAd(new ActivityCallbacks(this, 0));
    }
}
