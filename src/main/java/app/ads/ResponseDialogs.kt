/*
 * Builds two dialogs from layouts with a transparent window, filling the title, description and
 * button text from the arguments. showResponseDialog shows an error icon, cannot be cancelled, and
 * passes its button click to ResponseClickListener along with the dialog and the caller's
 * ResponseListener. showReviewDialog shows the launcher icon and sends its rate button to
 * ReviewClickListener with the context and the dialog.
 */
package app.ads

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.apps.roblox.skins.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.ui.ActionClickListener
import app.ui.BackOrDismissClickListener
import app.ui.ClickRouter
import app.ui.DownloadClickListener

class ResponseDialogs {


    /**
     * The caller's hook, passed unchanged into ResponseClickListener when the response button is
     * wired; it may be null.
     */
    interface ResponseListener {
        fun onAction()
    }


    fun showResponseDialog(
        context: Context?,
        title: String?,
        description: String?,
        buttonText: String?,
        listener: ResponseListener?
    ) {
        // A null context fails here with a NullPointerException before any view is built.
        val dialog = Dialog(context!!)
        // Clearing the window background lets the layout's own shape show in place of the default
        // dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dailog_response)
        // Not cancelable, so back presses and outside touches do not dismiss it.
        dialog.setCancelable(false)


        // Each cast assumes the layout holds a view of that type under the id; a missing id or a
        // different type throws.
        val closeNow = dialog.findViewById<View>(R.id.closeNow) as ShapeableImageView
        val dialogImage = dialog.findViewById<View>(R.id.dialogImage) as ShapeableImageView
        val dialogTitle = dialog.findViewById<View>(R.id.dialogTitle) as MaterialTextView
        val dialogDescription = dialog.findViewById<View>(R.id.dialogDescription) as MaterialTextView
        val responseNow = dialog.findViewById<View>(R.id.responseNow) as MaterialTextView
        dialogImage.setBackgroundResource(R.drawable.icon_error)
        dialogTitle.text = title
        dialogDescription.text = description
        responseNow.text = buttonText

        responseNow.setOnClickListener(ResponseClickListener(listener, dialog))
        closeNow.setOnClickListener(ActionClickListener(dialog, 4))
        closeNow.setOnClickListener(ClickRouter(dialog, 2))

        dialog.show()
    }

    fun showReviewDialog(
        context: Context,
        title: String?,
        description: String?,
        buttonText: String?
    ) {
        // Cancelable is left at the Dialog default here, unlike in showResponseDialog, so a back
        // press can dismiss it.
        val dialog = Dialog(context)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_review)

        val closeNow = dialog.findViewById<View>(R.id.closeNow) as ShapeableImageView
        val dialogImage = dialog.findViewById<View>(R.id.dialogImage) as ShapeableImageView
        val dialogTitle = dialog.findViewById<View>(R.id.dialogTitle) as MaterialTextView
        val dialogDescription = dialog.findViewById<View>(R.id.dialogDescription) as MaterialTextView
        // In this layout the button is looked up by rateNow, not by responseNow.
        val responseNow = dialog.findViewById<View>(R.id.rateNow) as MaterialTextView
        dialogImage.setBackgroundResource(R.drawable.ic_launcher_round)
        dialogTitle.text = title
        dialogDescription.text = description
        responseNow.text = buttonText

        responseNow.setOnClickListener(ReviewClickListener(context, dialog))
        closeNow.setOnClickListener(DownloadClickListener(dialog, 2))
        closeNow.setOnClickListener(BackOrDismissClickListener(dialog, 1))

        dialog.show()
    }

}
