/*
 * Hosts one fragment chosen at runtime by its class name, which newIntent stores as an intent
 * extra. createFragment loads that class by reflection and gives the new fragment every intent
 * extra as its arguments. The activity also hides the soft keyboard when a touch starts outside
 * the focused EditText. It forwards activity results to the fragment in containerId and lets that
 * fragment take the back press first.
 */
package com.fenrelor.wzgame.base

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import unnamed.ClickHandler

/**
 * 统一管理app的跳转入口
 *
 *
 * 封装所有fragment，用于统一压入Activity中
 */
class NormalActivity : BaseSingleFragmentActivity() {

    /**
     * Returns null when there is no intent or the class-name extra is empty. A failed class lookup
     * also finishes the activity, but a failed instantiation only returns null.
     */
    override fun createFragment(): Fragment? {
        var fragment: Fragment?=null
        val intent=intent
        if (intent!=null){
            val fragmentClazz=intent.getStringExtra("extra_fragment_class")
            if (!TextUtils.isEmpty(fragmentClazz)){
                var aClass: Class<*>?
                try {
                    aClass= Class.forName(fragmentClazz)
                }catch (e: Exception) {
                    Log.w(className, String.format("fragment for name error (%s)", fragmentClazz))
                    e.printStackTrace()
                    finish()
                    return null
                }
                if (aClass==null){
                    Log.w(className, String.format("fragment for name error (%s)", fragmentClazz))
                    finish()
                    return null
                }
                try {
                    fragment= aClass.newInstance() as Fragment
                    // The whole extras bundle is passed, including the extra_fragment_class entry
                    // itself.
                    fragment.arguments=intent.extras
                }catch (e:Exception){
                    e.printStackTrace()
                    fragment=null
                }
            }
        }
        return fragment
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if(event.action==MotionEvent.ACTION_DOWN){
            val v= currentFocus
            if(v!=null && v is EditText){
                // getLocationInWindow fills l with the view's left and top. For example, an
                // EditText at (100,200) of size 300x50 spans x 100..400 and y 200..250, so a tap
                // at (50,220) is outside it and hides the keyboard.
                val l= IntArray(2)
                v.getLocationInWindow(l)
                val x=l.get(0)
                val y=l.get(1)
                val bottom=y+v.height
                val right=x+v.width
                // The comparisons are strict, so a touch exactly on an edge counts as outside.
                if(!(event.x>x && event.x<right && event.y>y && event.y<bottom)){
                    val imm=getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // Always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment=supportFragmentManager.findFragmentById(containerId)
        if (fragment!=null){
            // Forwarded explicitly so the hosted fragment receives results that arrive at the
            // activity.
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        val fragment=supportFragmentManager.findFragmentById(containerId)
        // A ClickHandler fragment stops the default back handling by returning true.
        if (fragment!=null && fragment is ClickHandler &&
            (fragment as ClickHandler).handleBackPressed(this)){
            return
        }
        super.onBackPressed()
    }

    companion object{
        @JvmStatic
        fun newIntent(context: Context, fragmentClazz: Class<out Fragment>): Intent {
            val intent = Intent(context, NormalActivity::class.java)
            // Stores the fully qualified name that createFragment reads back with Class.forName.
            intent.putExtra("extra_fragment_class", fragmentClazz.name)
            return intent
        }
    }

}
