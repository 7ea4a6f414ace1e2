/*
 * Copies a code to the clipboard when its copy image is tapped, using the adapter's context and
 * list with the position fixed at bind time.
 */
package app.skins.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class CodeCopyClickListener implements View.OnClickListener {
    public final CodeAdapter adapter;
    public final int position;

    public CodeCopyClickListener(CodeAdapter codeAdapter, int position) {
        this.adapter = codeAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CodeAdapter codeAdapter = this.adapter;
        int itemPosition = this.position;
        // The toast is shown before the clip is set. The code goes in as plain text under the
        // label "label".
        Toast.makeText(codeAdapter.context, "Code Copied", Toast.LENGTH_SHORT).show();
        ((ClipboardManager) codeAdapter.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", codeAdapter.items.get(itemPosition).code));
    }
}
