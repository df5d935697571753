// Stand-in for com.stx.xhb.androidx.entity.SimpleBannerInfo (XBanner, not served): a banner item
// that names the image the banner shows for it.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo {
    /** The image of this item (a URL, a resource id ...). */
    public abstract Object getXBannerUrl();
}
