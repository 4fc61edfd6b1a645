/*
 * Hosts the shopping cart screen. It sets the cart layout, adds a CartFragment to the content
 * container only if none is there yet, and sends an enter_cart analytics event on each resume.
 * Other screens open it through Companion.launch, which starts it from the given context.
 */
package com.teldanex.icy.ui.page.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.R;
import com.teldanex.icy.BaseActivity;

import app.media.Analytics;

public final class CartActivity extends BaseActivity {

    public static final CartActivity.Companion Companion = new CartActivity.Companion();

    public final void addFragmentToActivity() {
        // Fragments are restored by the fragment manager when the activity is recreated, so this
        // null check stops a second cart fragment from being added; commitAllowingStateLoss lets
        // the add go ahead even after state has been saved.
        if (this.getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            this.getSupportFragmentManager().beginTransaction().add(R.id.content, CartFragment.Companion.newInstance()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.teldanex.icy.R.layout.shopping_cart_activity);
        this.addFragmentToActivity();
    }

    @Override
    public String getPageName() {
        return "购物车";
    }


    @Override
    public void onResume() {
        super.onResume();
        Analytics.EventBuilder eventBuilder = Analytics.newEvent();
        eventBuilder.setEventId("enter_cart");
        // Sent on every resume, so coming back from another screen counts as a new entry.
        eventBuilder.send();
    }

    public static final class Companion {

        public final void launch(Context context) {
            context.startActivity(new Intent(context, CartActivity.class));
        }

        public Companion() {
        }


    }
}
