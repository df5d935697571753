/*
 * Runnable that, when run, builds a script from the captured key and result through the owner's
 * buildScript and evaluates it in the owner's host via WebViewJsHelper.
 */
package unnamed;

public class LoadTask2 implements Runnable{
    public final BaseJsBridge owner;
    public final String key;
    public final ApiResult request;
    public LoadTask2(BaseJsBridge owner,String key,ApiResult request){
        this.owner=owner;
        this.key=key;
        this.request=request;
    }
    @Override
    public void run() {
        final String js=owner.buildScript(key,request);
        WebViewJsHelper.evaluateJavaScript(this.owner.host,js);
    }

}
