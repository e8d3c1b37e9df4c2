/*
 * Converts one GetMeCouponsResponse into five lists of view models: available coupons, active
 * coupons, categories, blocks and promos. Each list is filled once in the constructor by wrapping
 * every source model in its matching view-model class, keeping source order. The fields are final,
 * but the ArrayLists they point to can still be modified by whoever holds them.
 */
package app.cinema.model;

import com.teldarex.trinum.trinumdal.models.CouponBlockModel;
import com.teldarex.trinum.trinumdal.models.CouponCategoryModel;
import com.teldarex.trinum.trinumdal.models.CouponModel;
import com.teldarex.trinum.trinumdal.models.CouponPromoModel;
import com.teldarex.trinum.trinumdal.responses.GetMeCouponsResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import collections.CollectionUtils;

public final class CouponsState {
    public final ArrayList activeCoupons;
    public final ArrayList availableCoupons;
    public final ArrayList blocks;
    public final ArrayList categories;
    public final ArrayList promos;

    /**
     * Every response getter must return a non-null list, because the for-each loops would throw
     * NullPointerException on null. An empty list simply yields an empty field.
     */
    public CouponsState(GetMeCouponsResponse getMeCouponsResponse) {
        List<CouponModel> availableCoupons = getMeCouponsResponse.getAvailableCoupons();
        // The initial capacity comes from CollectionUtils.sizeOf with 10 as its second argument.
        // The same pattern repeats for the other four lists.
        Collection arrayList = new ArrayList(CollectionUtils.sizeOf(availableCoupons, 10));
        for (CouponModel couponModel : availableCoupons) {
            arrayList.add(new CouponViewModel(couponModel));
        }
        // The cast back to ArrayList is needed because the local variable is typed as Collection
        // while the field is ArrayList.
        this.availableCoupons = (ArrayList) arrayList;
        List<CouponModel> activeCoupons = getMeCouponsResponse.getActiveCoupons();
        Collection arrayList2 = new ArrayList(CollectionUtils.sizeOf(activeCoupons, 10));
        for (CouponModel couponModel2 : activeCoupons) {
            arrayList2.add(new CouponViewModel(couponModel2));
        }
        this.activeCoupons = (ArrayList) arrayList2;
        List<CouponCategoryModel> categories = getMeCouponsResponse.getCategories();
        Collection arrayList3 = new ArrayList(CollectionUtils.sizeOf(categories, 10));
        for (CouponCategoryModel couponCategoryModel : categories) {
            arrayList3.add(new CouponCategoryViewModel(couponCategoryModel));
        }
        this.categories = (ArrayList) arrayList3;
        List<CouponBlockModel> blocks = getMeCouponsResponse.getBlocks();
        Collection arrayList4 = new ArrayList(CollectionUtils.sizeOf(blocks, 10));
        for (CouponBlockModel couponBlockModel : blocks) {
            arrayList4.add(new CouponBlockViewModel(couponBlockModel));
        }
        this.blocks = (ArrayList) arrayList4;
        List<CouponPromoModel> promos = getMeCouponsResponse.getPromos();
        Collection arrayList5 = new ArrayList(CollectionUtils.sizeOf(promos, 10));
        for (CouponPromoModel couponPromoModel : promos) {
            arrayList5.add(new CouponPromoViewModel(couponPromoModel));
        }
        this.promos = (ArrayList) arrayList5;
    }
}
