/*
 * Background thread that sends a GET request for the policy configuration with the given
 * parameters, parses the response body as JSON and applies it to the owning manager.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

public class PolicyConfigFetcher extends Thread {
    public final PolicyConfigManager owner;
    public final Bundle params;

    public PolicyConfigFetcher(PolicyConfigManager cfVar, Bundle bundle) {
        this.owner = cfVar;
        this.params = bundle;
    }

    @Override
    public void run() {
        try {
            JSONObject c = JsonUtils.parseJson(ViewUtils.request(PolicyConfigManager.getContext(owner),
                    "https://cgi.connect.qq.com/qqconnectopen/openapi/policy_conf", "GET", this.params).content);
            PolicyConfigManager.applyConfig(owner, c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the try block, so the manager's state returns to 0 whether the fetch
        // succeeded or failed.
        PolicyConfigManager.setState(owner, 0);
    }
}
