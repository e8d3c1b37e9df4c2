/*
 * Implements View.OnClickListener so an instance can be set on a view, keeping the Context
 * supplied at construction.
 */
package com.cytatro.listeners;

import android.content.Context;
import android.view.View;

public class BillboardShowVersionsClickListener implements View.OnClickListener {
    private Context context;

    public BillboardShowVersionsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
    }
}
