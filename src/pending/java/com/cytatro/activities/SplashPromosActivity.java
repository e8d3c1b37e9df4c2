/*
 * Shows a promotional image before the main screen and then moves on. onCreate loads the first
 * promo's image with Glide into the main view and puts a blurred copy behind it. closeSplash runs
 * after the image loads or fails; it shows the close button and schedules the main screen after
 * SPLASH_TIME_DELAY. Close, back and the timer all go through openMainActivity, which finishes
 * this screen. Tapping the image follows the promo's deep link instead.
 */
package com.cytatro.activities;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.cytatro.AnalyticsManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities_refactor.DeepLinkReceiver;
import com.cytatro.activities_refactor.MainActivity;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.beans.SplashPromo;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SplashPromosActivity extends BaseInnerActivity{

    /**
     * Milliseconds the splash stays after loading before the main screen opens: 3000 ms, which is
     * 3 seconds.
     */
    public static final int SPLASH_TIME_DELAY = 3000;
    List<SplashPromo> mPromos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_promo_activity);
        // Only element 0 of this list is read below.
        mPromos = (List) getIntent().getExtras().getSerializable("splash");

        AnalyticsManager.getIntance(getApplicationContext()).sendScreen("DESTACADA");
        FacebookTracker.trackViewedContent("DESTACADA");

        findViewById(R.id.close_splash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMainActivity();
            }
        });

        // Exceptions thrown while starting the load are caught here. In that case closeSplash is
        // never reached, so no timer is scheduled.
        try {
            showLoadingView();
            new GlideUtils(this).loadImageSimpleTarget(mPromos.get(0).getUrl_image(), new BaseTarget<BitmapDrawable>() {
                @Override
                public void onResourceReady(BitmapDrawable bitmap, Transition<? super BitmapDrawable> transition) {
                        ((ImageView)findViewById(R.id.img_splash)).setImageDrawable(bitmap);
                        ((ImageView)findViewById(R.id.background_blur)).setImageBitmap(Utils.blurImage(bitmap.getBitmap(), SplashPromosActivity.this,false));
                        closeSplash();
                }

                @Override
                public void getSize(SizeReadyCallback cb) {
                    // Asks for the image at its original size instead of a size measured from a
                    // view.
                    cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                }

                @Override
                public void removeCallback(SizeReadyCallback cb) {

                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed load still ends the splash on the same timer, leaving the image
                    // empty.
                    closeSplash();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        findViewById(R.id.img_splash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty deep link makes the tap do nothing. Otherwise DeepLinkReceiver opens
                // and this screen finishes without going to MainActivity.
                if(!mPromos.get(0).getDeep_link().equals("")){
                    Intent intent = new Intent(getBaseContext(), DeepLinkReceiver.class);
                    intent.putExtra("deeplink", mPromos.get(0).getDeep_link());
                    openActivity(intent, BaseActivity.AnimType.NONE);
                    finish();
                }
            }
        });
    }

    private void closeSplash(){
        findViewById(R.id.close_splash).setVisibility(View.VISIBLE);
        dismissLoadingView();
        // The isFinishing check keeps the timer from opening a second main screen when close, back
        // or the deep link has already ended this one.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(!isFinishing()){
                    openMainActivity();
                }
            }
        }, SPLASH_TIME_DELAY);
    }

    private void openMainActivity(){
        Intent i = new Intent(this,MainActivity.class);
        // finish removes the splash from the back stack, so pressing back on the main screen does
        // not return here.
        i.putExtra("splash",false);
        startActivity(i);
        finish();
    }


    @Override
    public void onBackPressed() {
        openMainActivity();
    }
}
