/*
 * Concrete web screen that keeps the base behaviour, with no page-finished handling and no
 * injection.
 */
package com.fenrelor.wzgame.client.web.view;

public class RAWebViewActivity extends BaseWebViewActivity {

    @Override
    public void onPageFinished(String str) {

    }

    @Override
    public void initInjector() {

    }
}
