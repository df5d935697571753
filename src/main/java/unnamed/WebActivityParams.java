/*
 * Reads web-page launch options from an Intent: webType defaulting to DEFAULT_WEB_TYPE, the url,
 * and goBackForce defaulting to true.
 */
package unnamed;

import android.content.Intent;

public class WebActivityParams {

    public static int DEFAULT_WEB_TYPE=1;
    public int webType=DEFAULT_WEB_TYPE;
    public String url="";

    public boolean goBackForce;

    public WebActivityParams(Intent intent) {
        intent.getStringExtra("bundleId");
        intent.getIntExtra("fromType", 0);
        webType= intent.getIntExtra("webType", DEFAULT_WEB_TYPE);
        intent.getIntExtra("gameId", -1);
        intent.getIntExtra("recruitId",0);
        intent.getBooleanExtra("allowDownload",false);
        intent.getBooleanExtra("rightButton",false);
        // A missing extra leaves url null, replacing the empty default.
        url= intent.getStringExtra("url");
        if (url!=null){
            url=url.trim();
            // Trailing slashes are stripped one at a time after trimming, e.g. " a/b// " becomes
            // "a/b", and "/" alone becomes empty.
            while (url.endsWith("/")){
                Logger.debug("config: ","remove '/' for %s", url);
                url=url.substring(0,url.length()-1);
            }
        }
        intent.getStringExtra("recruitServer");
        intent.getStringExtra("content");
        goBackForce=intent.getBooleanExtra("go_back_force",true);
    }
}
