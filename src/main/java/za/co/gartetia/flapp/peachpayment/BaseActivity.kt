/*
 * Shared Flutter activity base: it toggles an optional progress bar and shows an OK-only alert
 * that back or outside taps can't dismiss, from a string resource id or plain text.
 */
package za.co.gartetia.flapp.peachpayment

import android.app.AlertDialog
import android.view.View
import android.widget.ProgressBar
import io.flutter.embedding.android.FlutterFragmentActivity
import za.co.gartetia.flapp.R

open class BaseActivity : FlutterFragmentActivity() {

    /**
     * Stays null until a subclass assigns it, and while null the show and hide calls do nothing.
     */
    var progressBar: ProgressBar? = null

    fun hideProgressBar() {
        // INVISIBLE keeps the bar's layout space, so surrounding views don't shift.
        progressBar?.visibility = View.INVISIBLE
    }

    fun showAlertDialog(messageId: Int) {
        showAlertDialog(getString(messageId))
    }

    fun showAlertDialog(message: String) {
        AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.button_ok, null)
                .setCancelable(false)
                .show()
    }

    fun showProgressBar() {
        progressBar?.visibility = View.VISIBLE
    }
}
