/*
 * Defines the cost calculator as one setter per option plus a single view callback that receives
 * every computed amount as a string.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

/**
 * In the presenter shown, every setter triggers a full recalculation, so callers may set options
 * in any order and the view is refreshed after each change.
 */
public interface CarCostContract {

    interface CarCostView {
        /**
         * The totals come first (total, then discounted total), followed by each cover item in a
         * fixed order that matches the presenter's call, all as whole-number strings.
         */
        void showCarCost(String total, String discountedTotal, String compulsory, String thirdParty, String vehicleDamage,
                         String robbery, String glass, String selfIgnite, String deductible, String noFault,
                         String passenger, String scratch);
    }

    void setCarPrice(long carPrice);

    void setMonth(int month);

    void setCompulsoryClass(int compulsoryClass);

    void setThirdPartyLevel(int thirdPartyLevel);

    void setGlassType(int glassType);

    void setScratchLevel(int scratchLevel);

    void setExtraUnits(int extra);

    void setDiscountLevel(int discount);

    void setIncludeDamage(boolean includeDamage);

    void setIncludeRobbery(boolean includeRobbery);

    void setIncludeSelfIgnite(boolean includeSelfIgnite);

    void setIncludeDeductible(boolean includeDeductible);

    void setIncludeNoFault(boolean includeNoFault);
}
