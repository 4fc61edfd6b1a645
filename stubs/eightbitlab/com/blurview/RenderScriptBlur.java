// Stand-in for BlurView's RenderScriptBlur (com.eightbitlab:blurview 1.6.x). Nothing is blurred.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
