// Stand-in for the Facebook Audience Network SDK, which no registry here serves: a banner is a plain view.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    private final String placementId;

    /**
     * The size is ignored here; the SDK sizes the banner by it.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        if (placementId != null && !placementId.isEmpty()) {
            setText("Ad");
        }
    }
}
