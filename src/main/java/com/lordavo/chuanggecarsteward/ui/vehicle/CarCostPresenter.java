package com.lordavo.chuanggecarsteward.ui.vehicle;

import com.lordavo.chuanggecarsteward.base.BasePresenter;

public class CarCostPresenter extends BasePresenter implements CarCostContract {
    private CarCostView mView;
    private long mileage;
    private int month = -1;
    private int engineType;
    private int vehicleClass;
    private int theftLevel;
    private int damageLevel;
    private int extraUnits;
    private int discountLevel;
    private boolean includeVehicleTax;
    private boolean includeAccident;
    private boolean includeTheft;
    private boolean includeGlass;
    private boolean includeScratch;

    public CarCostPresenter(CarCostView view) {
        this.mView = view;

    }

    @Override
    public void setMileage(long mileage) {
        this.mileage = mileage;
        recalculate();
    }

    @Override
    public void setMonth(int month) {
        this.month = month;
        recalculate();
    }

    @Override
    public void setEngineType(int engine) {
        this.engineType = engine;
        recalculate();
    }

    @Override
    public void setVehicleClass(int vehicle) {
        this.vehicleClass = vehicle;
        recalculate();
    }

    @Override
    public void setTheftLevel(int theft) {
        this.theftLevel = theft;
        recalculate();
    }

    @Override
    public void setDamageLevel(int damage) {
        this.damageLevel = damage;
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
    public void setVehicleTaxIncluded(boolean vehicleTaxIncluded) {
        this.includeVehicleTax = vehicleTaxIncluded;
        recalculate();
    }

    @Override
    public void setIncludeAccident(boolean includeAccident) {
        this.includeAccident = includeAccident;
        recalculate();
    }

    @Override
    public void setIncludeTheft(boolean includeTheft) {
        this.includeTheft = includeTheft;
        recalculate();
    }

    @Override
    public void setIncludeGlass(boolean includeGlass) {
        this.includeGlass = includeGlass;
        recalculate();
    }

    @Override
    public void setIncludeScratch(boolean includeScratch) {
        this.includeScratch = includeScratch;
        recalculate();
    }

    private int engineTax() {
        switch (engineType) {
            case 0:
                return 950;
            case 1:
                return 1100;
            default:
                return 0;
        }
    }

    private int vehicleTax() {
        switch (vehicleClass) {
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

    private long theftPremium() {
        long premium = 0;
        switch (theftLevel) {
            case 1:
                premium = 25 * mileage / 10000;
                break;
            case 2:
                premium = 15 * mileage / 10000;
                break;
        }
        return premium;
    }

    private int damagePremium() {
        int premium = 0;
        switch (damageLevel) {
            case 1:
                if (mileage < 300000) {
                    premium = 400;
                } else if (mileage >= 300000 && mileage <= 500000) {
                    premium = 585;
                } else if (mileage > 500000) {
                    premium = 850;
                }
                break;
            case 2:
                if (mileage < 300000) {
                    premium = 570;
                } else if (mileage >= 300000 && mileage <= 500000) {
                    premium = 900;
                } else if (mileage > 500000) {
                    premium = 1100;
                }
                break;
            case 3:
                if (mileage < 300000) {
                    premium = 760;
                } else if (mileage >= 300000 && mileage <= 500000) {
                    premium = 1170;
                } else if (mileage > 500000) {
                    premium = 1500;
                }
                break;
            case 4:
                if (mileage < 300000) {
                    premium = 1140;
                } else if (mileage >= 300000 && mileage <= 500000) {
                    premium = 1780;
                } else if (mileage > 500000) {
                    premium = 2250;
                }
                break;
        }
        return premium;
    }

    // Percentage factor by claim history; unknown levels leave the total unchanged
    private long applyDiscount(long total) {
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
        return total * discount / 100;
    }

    private void recalculate() {
        if (month < 0 || mileage <= 0) {
            return;
        }
        int vehicleTax = vehicleTax();
        int engineTax = engineTax();

        long guaranteeVehicleTax = includeVehicleTax ? 12 * mileage / 1000 : 0;
        long guaranteeAccident = includeAccident ? (long) ((120 + 6 * mileage / 1000) * 1.2f) : 0;
        long theftPremium = theftPremium();
        long increaseTheft = includeTheft ? 15 * mileage / 10000 : 0;
        long increaseGlass = includeGlass ? (vehicleTax + guaranteeVehicleTax) / 5 : 0;
        long increaseBoat = includeScratch ? vehicleTax / 5 : 0;
        long increaseSeats = 50 * extraUnits;
        int damagePremium = damagePremium();
        long total1 = applyDiscount(engineTax + vehicleTax + guaranteeVehicleTax + guaranteeAccident + theftPremium +
                increaseTheft + increaseGlass + increaseBoat + increaseSeats + damagePremium);
        long total2;
        if (month < 12) {
            total2 = total1 * 95 / 100;
        } else {
            total2 = total1 * 90 / 100;
        }
        mView.showCarCost(String.valueOf(total1), String.valueOf(total2),
                String.valueOf(engineTax),
                String.valueOf(vehicleTax),
                String.valueOf(guaranteeVehicleTax),
                String.valueOf(guaranteeAccident),
                String.valueOf(theftPremium),
                String.valueOf(increaseTheft),
                String.valueOf(increaseGlass),
                String.valueOf(increaseBoat),
                String.valueOf(increaseSeats),
                String.valueOf(damagePremium));
    }
}
