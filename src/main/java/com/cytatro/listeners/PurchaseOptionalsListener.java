package com.cytatro.listeners;

import android.view.View;

/**
 * Implements View.OnClickListener so an instance can be attached to a clickable view.
 */
public class PurchaseOptionalsListener implements View.OnClickListener {


    @Override
    public void onClick(View v) {
    }


}
