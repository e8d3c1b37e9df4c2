/*
 * Shows a promotional image in an untitled dialog with a semi-transparent black window background.
 * The image URL comes from the fragment arguments. newInstance stores the URL and onCreate reads
 * it back. onCreateView inflates the layout, and onViewCreated wires the close button to dismiss.
 * onResume starts a Glide load whose target hides img_splash, puts the loaded drawable in
 * background_blur and reveals close_splash.
 */
package com.cytatro.fragments_refactor.dialogs;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.cytatro.R;
import com.cytatro.util.GlideUtils;

public class ImageDialogFragment extends BaseDialogFragment {

    private View mView;
    private String urlPromo;
    /**
     * Bundle key that both newInstance and onCreate must use for the URL to survive the round trip
     * through the arguments.
     */
    public static String TAG_URL_PROMO = "url_promo";

    public static ImageDialogFragment newInstance(String url) {
        ImageDialogFragment imageDialog = new ImageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_URL_PROMO, url);
        imageDialog.setArguments(bundle);

        return imageDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog returns null when the fragment is not being shown as a dialog, so there is no
        // window to animate.
        if (getDialog() == null)
            return;

        Dialog dialog = getDialog();
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PeekPop);
        if(getArguments() != null) {
            // Without arguments urlPromo stays null, and that null is what onResume hands to the
            // loader.
            urlPromo = getArguments().getString(TAG_URL_PROMO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.splash_promo_activity, container, false);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.black_transparent);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mView.findViewById(R.id.close_splash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageDialogFragment.this.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        GlideUtils glideUtils = new GlideUtils(getActivity());
        BaseTarget target = new BaseTarget<BitmapDrawable>() {
            @Override
            public void onResourceReady(BitmapDrawable bitmap, Transition<? super BitmapDrawable> transition) {

                // close_splash is made visible only here, after the drawable has arrived.
                mView.findViewById(R.id.img_splash).setVisibility(View.GONE);
                mView.findViewById(R.id.background_blur).setVisibility(View.VISIBLE);
                ((ImageView) mView.findViewById(R.id.background_blur)).setImageDrawable(bitmap);
                mView.findViewById(R.id.close_splash).setVisibility(View.VISIBLE);
            }

            @Override
            public void getSize(SizeReadyCallback cb) {
                // Reporting SIZE_ORIGINAL for both sides asks Glide for the image at its own pixel
                // size rather than scaled to a view.
                cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
            }

            // getSize answers its callback immediately, so no callback is ever held and there is
            // nothing to remove.
            @Override
            public void removeCallback(SizeReadyCallback cb) {

            }
        };
        // Runs on every resume, so returning to the dialog starts a fresh load of the same URL.
        glideUtils.loadImageSimpleTarget(urlPromo,target);
    }
}
