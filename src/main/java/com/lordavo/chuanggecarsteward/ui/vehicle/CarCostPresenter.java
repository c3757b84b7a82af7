/*
 * Computes an itemised car insurance quote from options pushed in one at a time through setters.
 * Each setter stores its value and calls recalculate, which prices each cover from the car price
 * and the option levels. It then sums the items, scales the sum by the claim-history factor and
 * applies a further reduction chosen by month. Every field is shared state read by the private
 * premium helpers, so a result always reflects the latest value of every option. Nothing reaches
 * the view until both a month of at least zero and a positive car price have been set.
 */
package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.base.BasePresenter;

public class CarCostPresenter extends BasePresenter implements CarCostContract {
    private CarCostView mView;
    /**
     * Car price in whole units; the percentage-based covers and the scratch price bands read it,
     * and recalculate does nothing while it is zero or negative.
     */
    private long carPrice;
    /**
     * Starts at -1 so recalculate stays silent until setMonth is called; 0 to 11 selects the
     * no-discount branches, 12 or more enables the claim-history factor and the 90% reduction.
     */
    private int month = -1;
    /**
     * Defaults to 0, which compulsoryPremium prices at 950, so the compulsory amount is included
     * unless another class is set.
     */
    private int compulsoryClass;
    private int thirdPartyLevel;
    /**
     * Int fields default to 0, which the glass, scratch and third-party helpers treat as "not
     * chosen" and price at 0.
     */
    private int glassType;
    private int scratchLevel;
    private int extraUnits;
    /**
     * Defaults to 0, which applyDiscount maps to 85% once month is 12 or more.
     */
    private int discountLevel;
    private boolean includeDamage;
    private boolean includeRobbery;
    private boolean includeSelfIgnite;
    private boolean includeDeductible;
    private boolean includeNoFault;

    public CarCostPresenter(CarCostView view) {
        this.mView = view;

    }

    @Override
    public void setCarPrice(long carPrice) {
        this.carPrice = carPrice;
        recalculate();
    }

    @Override
    public void setMonth(int month) {
        this.month = month;
        recalculate();
    }

    @Override
    public void setCompulsoryClass(int compulsoryClass) {
        this.compulsoryClass = compulsoryClass;
        recalculate();
    }

    @Override
    public void setThirdPartyLevel(int thirdPartyLevel) {
        this.thirdPartyLevel = thirdPartyLevel;
        recalculate();
    }

    @Override
    public void setGlassType(int glassType) {
        this.glassType = glassType;
        recalculate();
    }

    @Override
    public void setScratchLevel(int scratchLevel) {
        this.scratchLevel = scratchLevel;
        recalculate();
    }

    @Override
    public void setExtraUnits(int extra) {
        this.extraUnits = extra;
        recalculate();
    }

    @Override
    public void setDiscountLevel(int discount) {
        discountLevel = discount;
        recalculate();
    }

    @Override
    public void setIncludeDamage(boolean includeDamage) {
        this.includeDamage = includeDamage;
        recalculate();
    }

    @Override
    public void setIncludeRobbery(boolean includeRobbery) {
        this.includeRobbery = includeRobbery;
        recalculate();
    }

    @Override
    public void setIncludeSelfIgnite(boolean includeSelfIgnite) {
        this.includeSelfIgnite = includeSelfIgnite;
        recalculate();
    }

    @Override
    public void setIncludeDeductible(boolean includeDeductible) {
        this.includeDeductible = includeDeductible;
        recalculate();
    }

    @Override
    public void setIncludeNoFault(boolean includeNoFault) {
        this.includeNoFault = includeNoFault;
        recalculate();
    }

    /**
     * Fixed amount by class: 0 and 1 have set prices, and any other value returns 0, which drops
     * the item from the total.
     */
    private int compulsoryPremium() {
        switch (compulsoryClass) {
            case 0:
                return 950;
            case 1:
                return 1100;
            default:
                return 0;
        }
    }

    /**
     * Fixed amount for levels 1 to 7; level 0 or any out-of-range value yields 0. This value also
     * feeds the deductible and no-fault items in recalculate.
     */
    private int thirdPartyPremium() {
        switch (thirdPartyLevel) {
            case 1:
                return 710;
            case 2:
                return 1026;
            case 3:
                return 1169;
            case 4:
                return 1270;
            case 5:
                return 1434;
            case 6:
                return 1721;
            case 7:
                return 2242;
        }
        return 0;
    }

    /**
     * Percentage of car price with integer division, truncated. For example, 200000 gives 500 for
     * type 1 and 300 for type 2, while 199999 gives 499 for type 1. Other types give 0.
     */
    private long glassPremium() {
        long premium = 0;
        switch (glassType) {
            case 1:
                premium = 25 * carPrice / 10000;
                break;
            case 2:
                premium = 15 * carPrice / 10000;
                break;
        }
        return premium;
    }

    /**
     * Price depends on both the level and the car-price band. Each of levels 1 to 4 has three
     * bands: below 300000, 300000 to 500000 inclusive at both ends, and above 500000. A price of
     * exactly 300000 at level 1 gives 585. Any other level gives 0.
     */
    private int scratchPremium() {
        int premium = 0;
        switch (scratchLevel) {
            case 1:
                if (carPrice < 300000) {
                    premium = 400;
                } else if (carPrice >= 300000 && carPrice <= 500000) {
                    premium = 585;
                } else if (carPrice > 500000) {
                    premium = 850;
                }
                break;
            case 2:
                if (carPrice < 300000) {
                    premium = 570;
                } else if (carPrice >= 300000 && carPrice <= 500000) {
                    premium = 900;
                } else if (carPrice > 500000) {
                    premium = 1100;
                }
                break;
            case 3:
                if (carPrice < 300000) {
                    premium = 760;
                } else if (carPrice >= 300000 && carPrice <= 500000) {
                    premium = 1170;
                } else if (carPrice > 500000) {
                    premium = 1500;
                }
                break;
            case 4:
                if (carPrice < 300000) {
                    premium = 1140;
                } else if (carPrice >= 300000 && carPrice <= 500000) {
                    premium = 1780;
                } else if (carPrice > 500000) {
                    premium = 2250;
                }
                break;
        }
        return premium;
    }

    // Percentage factor by claim history; unknown levels leave the total unchanged
    private long applyDiscount(long total) {
        // The factor is a percentage applied at the end. It stays 100 for cars under 12 months and
        // for unknown levels, so those totals pass through unchanged.
        int discount = 100;
        if (month < 12) {
            discount = 100;
        } else {
            switch (discountLevel) {
                case 0:
                    discount = 85;
                    break;
                case 1:
                    discount = 100;
                    break;
                case 2:
                    discount = 125;
                    break;
                case 3:
                    discount = 150;
                    break;
                case 4:
                    discount = 175;
                    break;
                case 5:
                    discount = 200;
                    break;
            }
        }
        // Multiplies before dividing so that integer division truncates only once. For example, a
        // total of 10000 gives 8500 at level 0 and 20000 at level 5 when month is 12 or more, and
        // stays 10000 when month is 11.
        return total * discount / 100;
    }

    /**
     * Called by every setter. It returns quietly until the preconditions hold, and otherwise
     * pushes a full itemised quote to the view.
     */
    private void recalculate() {
        // Guards against pricing before both inputs exist: month starts at -1 and carPrice at 0,
        // so early setter calls are ignored rather than showing partial results.
        if (month < 0 || carPrice <= 0) {
            return;
        }
        int thirdParty = thirdPartyPremium();
        int compulsory = compulsoryPremium();

        // Damage cover is 1.2% of the car price, truncated. For example, 200000 gives 2400.
        long vehicleDamage = includeDamage ? 12 * carPrice / 1000 : 0;
        // The inner sum uses integer arithmetic, and the float multiply result is then truncated
        // by the cast. For example, 200000 gives (120 + 1200) * 1.2 = 1584.
        long robbery = includeRobbery ? (long) ((120 + 6 * carPrice / 1000) * 1.2f) : 0;
        long glass = glassPremium();
        long selfIgnite = includeSelfIgnite ? 15 * carPrice / 10000 : 0;
        // Must be computed after thirdParty and vehicleDamage because it is a fifth of their sum.
        // For example, (710 + 2400) / 5 = 622.
        long deductible = includeDeductible ? (thirdParty + vehicleDamage) / 5 : 0;
        // A fifth of the third-party amount, truncated; level 1 gives 710 / 5 = 142. It is 0
        // whenever no third-party level is set.
        long noFault = includeNoFault ? thirdParty / 5 : 0;
        // Flat 50 per unit, computed in int and then widened; 3 units gives 150.
        long passenger = 50 * extraUnits;
        int scratch = scratchPremium();
        // The claim-history factor scales the sum of every item, but the individual items sent to
        // the view stay unscaled, so they do not add up to total when the factor is not 100.
        long total = applyDiscount(compulsory + thirdParty + vehicleDamage + robbery + glass +
                selfIgnite + deductible + noFault + passenger + scratch);
        long discountedTotal;
        // A second reduction applied after the claim-history factor: 95% under 12 months and 90%
        // otherwise. For example, a post-factor total of 8500 at 12 months or more gives 7650.
        if (month < 12) {
            discountedTotal = total * 95 / 100;
        } else {
            discountedTotal = total * 90 / 100;
        }
        // Argument order must match CarCostView.showCarCost exactly, since every parameter is a
        // String and a swap would not be caught by the compiler.
        mView.showCarCost(String.valueOf(total), String.valueOf(discountedTotal),
                String.valueOf(compulsory),
                String.valueOf(thirdParty),
                String.valueOf(vehicleDamage),
                String.valueOf(robbery),
                String.valueOf(glass),
                String.valueOf(selfIgnite),
                String.valueOf(deductible),
                String.valueOf(noFault),
                String.valueOf(passenger),
                String.valueOf(scratch));
    }
}
