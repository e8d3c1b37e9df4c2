/*
 * Builds and updates a MaterialButton's background from stored style values such as tint, stroke,
 * insets, ripple color and shape. updateInternalBackground creates a RippleDrawable whose content
 * is an inset pair of shape drawables, a surface stroke layer under the main background. The
 * ripple's mask is a third shape. The getters find those pieces again by layer index. Methods such
 * as updatePadding and setShapeAppearance change the stored values, which the next rebuild uses,
 * and push them into any drawables already built.
 */
package app.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.cytatro.R;
import com.google.android.material.button.MaterialButton;

import app.viewutil.ViewStateStore;

import mapping.ConfirmationMapper;

import ripple.RippleColors;

import shape.ShapeAppearance;
import shape.ShapeAware;
import shape.ShapeDrawable;
import shape.ShapeDrawableState;

import java.util.WeakHashMap;

public final class MaterialButtonHelper {
    /**
     * When true, the button's background was replaced from outside, so updatePadding stops
     * rebuilding it.
     */
    public boolean backgroundOverwritten = false;
    public RippleDrawable backgroundLayer;
    public final MaterialButton button;
    public int insetBottom;
    public int insetTop;
    public int insetLeft;
    public int insetRight;
    public int radius;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public ShapeAppearance shapeAppearance;
    /**
     * Chooses whether the surface layer's stroke uses the theme's colorSurface or a transparent
     * color.
     */
    public boolean toggled = false;
    public boolean radiusSet = false;
    public boolean checkable;
    public boolean toggleOnClick = true;
    public ShapeDrawable rippleMask;
    public int alpha;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearance shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * The ripple built by updateInternalBackground has two layers, content and mask, so this
     * returns the mask; a third layer, if present, is preferred. Returns null before any
     * background exists.
     */
    public final ShapeAware getForegroundShape() {
        LayerDrawable layerDrawable = this.backgroundLayer;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (this.backgroundLayer.getNumberOfLayers() > 2) {
                return (ShapeAware) this.backgroundLayer.getDrawable(2);
            }
            return (ShapeAware) this.backgroundLayer.getDrawable(1);
        }
        return null;
    }

    // true selects the surface stroke layer, false the main background layer
    public final ShapeDrawable getShapeDrawable(boolean surface) {
        LayerDrawable layerDrawable = this.backgroundLayer;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            // Index 0 of the ripple is the InsetDrawable. Inside it, the LayerDrawable holds the
            // surface at index 0 and the main background at index 1.
            return (ShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.backgroundLayer.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
        }
        return null;
    }

    /**
     * Stores the model for later rebuilds and applies it to each layer already built; layers not
     * yet built are skipped.
     */
    public final void setShapeAppearance(ShapeAppearance shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getForegroundShape() != null) {
            getForegroundShape().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final void updatePadding(int top, int bottom) {
        WeakHashMap weakHashMap = ViewStateStore.states;
        MaterialButton materialButton = this.button;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        // The old insets are kept so padding changes only by the difference. With padding top 10,
        // old inset 4 and new inset 6, the new padding top is 12.
        int previousTop = this.insetTop;
        int previousBottom = this.insetBottom;
        // The new insets must be stored before the rebuild, because updateInternalBackground reads
        // them for the InsetDrawable.
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.backgroundOverwritten) {
            updateInternalBackground();
        }
        materialButton.setPaddingRelative(paddingStart, paddingTop + (top - previousTop), paddingEnd, (paddingBottom + bottom) - previousBottom);
    }

    public final void updateInternalBackground() {
        ShapeDrawable backgroundDrawable = new ShapeDrawable(this.shapeAppearance);
        MaterialButton materialButton = this.button;
        backgroundDrawable.initWithContext(materialButton.getContext());
        backgroundDrawable.setTintList(this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            backgroundDrawable.setTintMode(mode);
        }
        float strokeWidthValue = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        backgroundDrawable.drawableState.strokeWidth = strokeWidthValue;
        backgroundDrawable.invalidateSelf();
        ShapeDrawableState backgroundState = backgroundDrawable.drawableState;
        // Stroke colors are compared by reference. onStateChange runs only on a change, so the
        // drawable resolves the new list against its current state.
        if (backgroundState.strokeColor != colorStateList) {
            backgroundState.strokeColor = colorStateList;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }
        ShapeDrawable surfaceDrawable = new ShapeDrawable(this.shapeAppearance);
        // A 0 tint makes the surface fill transparent, leaving only its stroke visible.
        surfaceDrawable.setTint(0);
        float surfaceStrokeWidth = this.strokeWidth;
        int color = this.toggled ? ConfirmationMapper.resolveColor(materialButton, R.attr.colorSurface) : 0;
        surfaceDrawable.drawableState.strokeWidth = surfaceStrokeWidth;
        surfaceDrawable.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(color);
        ShapeDrawableState surfaceState = surfaceDrawable.drawableState;
        if (surfaceState.strokeColor != valueOf) {
            surfaceState.strokeColor = valueOf;
            surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }
        // The mask shares the shape appearance, so the ripple is clipped to the button's outline.
        ShapeDrawable maskDrawable = new ShapeDrawable(this.shapeAppearance);
        this.rippleMask = maskDrawable;
        maskDrawable.setTint(-1);
        // The surface is listed first, so it draws beneath the main background.
        this.backgroundLayer = new RippleDrawable(RippleColors.toRippleColorList(this.rippleColor), new InsetDrawable((Drawable) new LayerDrawable(new Drawable[]{surfaceDrawable, backgroundDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
        materialButton.setInternalBackground(this.backgroundLayer);
        // Alpha and the button's current drawable state are applied to the main background only
        // after the new background is installed.
        ShapeDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.applyAlpha(this.alpha);
            shapeDrawable.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Refreshes stroke width and colors in the layers already built, without rebuilding. The
     * surface is updated only when the main background exists too, and nothing happens before the
     * first build.
     */
    public final void updateStateColors() {
        ShapeDrawable shapeDrawable = getShapeDrawable(false);
        ShapeDrawable surfaceDrawable = getShapeDrawable(true);
        if (shapeDrawable != null) {
            float strokeWidthValue = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            shapeDrawable.drawableState.strokeWidth = strokeWidthValue;
            shapeDrawable.invalidateSelf();
            ShapeDrawableState shapeState = shapeDrawable.drawableState;
            if (shapeState.strokeColor != colorStateList) {
                shapeState.strokeColor = colorStateList;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (surfaceDrawable != null) {
                float surfaceStrokeWidth = this.strokeWidth;
                int color = this.toggled ? ConfirmationMapper.resolveColor(this.button, R.attr.colorSurface) : 0;
                surfaceDrawable.drawableState.strokeWidth = surfaceStrokeWidth;
                surfaceDrawable.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(color);
                ShapeDrawableState surfaceState = surfaceDrawable.drawableState;
                if (surfaceState.strokeColor != valueOf) {
                    surfaceState.strokeColor = valueOf;
                    surfaceDrawable.onStateChange(surfaceDrawable.getState());
                }
            }
        }
    }
}
