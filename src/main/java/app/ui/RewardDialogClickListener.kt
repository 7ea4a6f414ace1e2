/*
 * Handles the tap on DownloadActivity's download button. A skin that is free or already unlocked
 * starts downloading at once. Otherwise a non-cancelable dialog offers a subscription, a rewarded
 * video, or both, depending on stored preference flags. The rewarded ad unit settings come from a
 * delimited preference string that is parsed before the dialog is built. The activity's
 * RewardedAdManager is replaced on each locked tap, so the dialog's listeners always get the fresh
 * one.
 */
package app.ui

import ads.DialogDismissListener
import ads.PurchaseClickListener
import ads.RewardedAdManager
import ads.RewardDialogClickListener as RewardedClickListener
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ProgressBar
import com.apps.roblox.skins.R
import com.apps.roblox.skins.activity.DownloadActivity
import com.apps.roblox.skins.activity.SplashActivity
import ui.ActivityHolder as RewardDialogCallback
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.CircularRevealRelativeLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class RewardDialogClickListener(@JvmField val activity: DownloadActivity) : View.OnClickListener {
    override fun onClick(view: View) {

        // A skin counts as locked only when its trimmed price label is not "Free" in any case and
        // its numeric id is absent from the unlocked set. skinId must parse as an Int, or toInt
        // throws.
        if (!activity.priceLabel.trim { it <= ' ' }.equals("Free", ignoreCase = true) && !activity.unlockedSkinIds.contains(activity.skinId.toInt()))
        {
            // The instance read back below is what the rewarded and close listeners receive.
            activity.rewardedAdManager = RewardedAdManager()
            val strT: String
            val strM: String

            if (SplashActivity.appPreferences.prefs.getBoolean("isRewardAds", false)) {

                val adManager = activity.rewardedAdManager
                val prefValue = SplashActivity.appPreferences.prefs.getString("rewardsAdsOne", "rewardsAdsOne")
                // Format: "<x>#<first id>#<load now>@<x>#<second id>"
                val splitValues = Regex("@").split(prefValue!!).dropLastWhile { it.isEmpty() }.toTypedArray()
                val firstValue = splitValues[0]
                val secondValue = splitValues[1]
                val firstParts = Regex("#").split(firstValue).dropLastWhile { it.isEmpty() }.toTypedArray()
                adManager.title = firstParts[1]
                // toBoolean is true only for "true", ignoring case, so any other text skips the
                // early load.
                val loadNow = firstParts[2].toBoolean()
                adManager.message = Regex("#").split(secondValue).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                if (loadNow) {
                    // When loadNow is set, loading starts before the dialog appears, with the
                    // parsed title passed as the ad argument.
                    adManager.loadRewardedAd(activity, adManager.title)
                }
                strT = "Unlock Premium Skins"
                strM = "Watch Video ad to Download for Free."
            }
            else {
                strT = "Unlock All Skins with Subscription"
                strM = "Unlock now all premium skins with subscription and get ads free experience."
            }

            val manager = activity.rewardedAdManager
            // Read again, so button visibility follows the same flag that chose the texts above.
            val rewardAdsEnabled = SplashActivity.appPreferences.prefs.getBoolean("isRewardAds", false)
            val premiumEnabled = SplashActivity.appPreferences.isAppSubscription()
            val listener = RewardDialogCallback(activity)

            val dialog = Dialog(activity)
            val window = dialog.window!!
            // Color 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(ColorDrawable(0))
            // Back presses and outside touches do not dismiss the dialog, leaving its own buttons
            // as the ways out.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_reward)
            val closeNow = dialog.findViewById<View>(R.id.closeNow) as ShapeableImageView
            val dialogImage = dialog.findViewById<View>(R.id.dialogImage) as ShapeableImageView
            val dialogTitle = dialog.findViewById<View>(R.id.dialogTitle) as MaterialTextView
            val dialogDescription = dialog.findViewById<View>(R.id.dialogDescription) as MaterialTextView
            val btnPremium = dialog.findViewById<View>(R.id.btnPremium) as CircularRevealLinearLayout
            val btnRewarded = dialog.findViewById<View>(R.id.btnRewarded) as CircularRevealRelativeLayout
            val rewardProgress = dialog.findViewById<View>(R.id.rewardProgress) as ProgressBar
            val txtRewardTitle = dialog.findViewById<View>(R.id.txtRewardTitle) as MaterialTextView
            val txtRewardDescription = dialog.findViewById<View>(R.id.txtRewardDescription) as MaterialTextView
            dialogImage.setBackgroundResource(R.drawable.ic_launcher_round)
            dialogTitle.text = strT
            // The same message fills both the rewarded button's text and the dialog description.
            txtRewardDescription.text = strM
            dialogDescription.text = strM
            // Each offer button is hidden when its feature is off, so the dialog may show one,
            // both or neither.
            if (!premiumEnabled) {
                btnPremium.visibility = View.GONE
            } else {
                btnPremium.setOnClickListener(PurchaseClickListener(listener, dialog))
            }
            if (!rewardAdsEnabled) {
                btnRewarded.visibility = View.GONE
            } else {
                btnRewarded.setOnClickListener(
                    RewardedClickListener(
                        btnPremium,
                        rewardProgress,
                        txtRewardDescription,
                        manager,
                        btnRewarded,
                        txtRewardTitle,
                        dialog,
                        listener
                    )
                )
            }
            closeNow.setOnClickListener(DialogDismissListener(manager, dialog))
            dialog.show()
        }
        else {
            // Turning clickability off first stops repeated taps from starting a second download.
            activity.binding.btnDownload.isClickable = false
            activity.startDownload()
        }
    }
}
