// Stand-in for the Baidu search SDK's GeoCoder: reverse geocoding answers with the nearest place of the search
// data file (see core.SearchData): its address, and "<name>附近<n>米" as the semantic description.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchData;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

public class GeoCoder extends SearchData.Client<OnGetGeoCoderResultListener> {
    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        // Answers from the local search data file, not from Baidu's online geocoding service as
        // the SDK's GeoCoder does.
        SearchData.Place place = SearchData.nearest(option.location);
        if (place == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = place.address;
            result.sematicDescription = place.name + "附近"
                    + Math.round(DistanceUtil.getDistance(option.location, place.location)) + "米";
        }
        deliver(l -> l.onGetReverseGeoCodeResult(result));
        return true;
    }
}
