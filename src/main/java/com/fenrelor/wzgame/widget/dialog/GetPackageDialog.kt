/*
 * Shows a dialog with the package code from its arguments, copies that code to the clipboard, and
 * closes on confirm or an outside tap. onCreate reads the code before onCreateView puts it in the
 * text view, and onStart stretches the window to the display width.
 */
package com.fenrelor.wzgame.widget.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenrelor.game.R

class GetPackageDialog:BaseDialogFragment() {
    companion object{
        const val KEY_PACKAGE_CODE = "extra_package_code"
        private const val KEY_GAME_BUNDLE_ID = "extra_game_bundle_id"
    }
    private var packageCode:String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TTNoTitleDialogStyle)
        val bundle = arguments
        // With no arguments there is no code to show, so the dialog closes and packageCode stays
        // null.
        if (bundle == null) {
            dismiss()
            return
        }
        bundle!!.getString(KEY_GAME_BUNDLE_ID)
        packageCode = bundle!!.getString(KEY_PACKAGE_CODE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View? {
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        val mView = inflater.inflate(R.layout.dialog_get_package, container, false)

        val packageText = mView.findViewById<View>(R.id.package_code) as TextView
        val copyText = mView.findViewById<View>(R.id.copy) as TextView
        val confirmBtn = mView.findViewById<View>(R.id.dialog_confirm)

        confirmBtn.setOnClickListener { dismiss() }
        // If the key was missing, packageCode is null and the text is left empty.
        packageText.text = packageCode
        copyText.setOnClickListener {
            // Put the package code on the clipboard
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            // Nothing is copied when the clipboard service is unavailable.
            clipboard?.setPrimaryClip(ClipData.newPlainText(null, packageCode))
        }

        return mView
    }

    override fun onStart() {
        super.onStart()
        val point = DisplayMetrics()
        // If the activity is gone, point is not filled and widthPixels stays 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(point)
        // Only the width changes; the window keeps its current height.
        dialog?.window?.setLayout(point.widthPixels, dialog?.window!!.attributes.height)
    }

}
