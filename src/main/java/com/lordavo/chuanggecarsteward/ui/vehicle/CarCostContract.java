package com.lordavo.chuanggecarsteward.ui.vehicle;

public interface CarCostContract {

    interface CarCostView {
        void showCarCost(String total, String total2, String vehicleTax, String vessels_tax, String addedTax,
                         String accident, String theft, String theftAdded, String glass, String boat,
                         String extra, String damage);
    }

    void setMileage(long mileage);

    void setMonth(int month);

    void setEngineType(int engine);

    void setVehicleClass(int vehicle);

    void setTheftLevel(int theft);

    void setDamageLevel(int damage);

    void setExtraUnits(int extra);

    void setDiscountLevel(int discount);

    void setVehicleTaxIncluded(boolean vehicleTaxIncluded);

    void setIncludeAccident(boolean includeAccident);

    void setIncludeTheft(boolean includeTheft);

    void setIncludeGlass(boolean includeGlass);

    void setIncludeScratch(boolean includeScratch);
}
