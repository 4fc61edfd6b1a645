/*
 * Callback with a single method that receives the clicked view.
 */
package app.goods.search.listener;

import android.view.View;

public interface OnSecondClickListener {
    void onClick(View view);
}
