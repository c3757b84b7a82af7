// Stand-in for the Baidu search SDK's PoiSearch, answering from the search data file (see core.SearchData):
// a city search finds the places of the city whose name contains the keyword (none there but some in other
// cities gives AMBIGUOUS_KEYWORD with those cities); a nearby search finds them within the radius, nearest
// first when asked, 10 a page. Nothing found gives RESULT_NOT_FOUND.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchData;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch extends SearchData.Client<OnGetPoiSearchResultListener> {
    /**
     * Pages here always hold 10 places, whatever the search option asks; in the SDK the page size
     * comes from the option's pageCapacity, which defaults to 10.
     */
    private static final int PAGE_CAPACITY = 10;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<SearchData.Place> found = new ArrayList<>();
        List<CityInfo> otherCities = new ArrayList<>();
        for (SearchData.Place p : SearchData.places()) {
            if (!p.name.contains(option.keyword)) {
                continue;
            }
            if (p.inCity(option.city)) {
                found.add(p);
            } else if (otherCities.stream().noneMatch(c -> c.city.equals(p.city))) {
                CityInfo city = new CityInfo();
                city.city = p.city;
                otherCities.add(city);
            }
        }
        // A city search returns every match in one result, while the SDK pages city results as it
        // does nearby ones.
        PoiResult result = result(found);
        if (found.isEmpty() && !otherCities.isEmpty()) {
            result.error = SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
            result.suggestCities = otherCities;
        }
        deliver(l -> l.onGetPoiResult(result));
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<SearchData.Place> found = new ArrayList<>();
        for (SearchData.Place p : SearchData.places()) {
            if (p.name.contains(option.keyword)
                    && DistanceUtil.getDistance(option.location, p.location) <= option.radius) {
                found.add(p);
            }
        }
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            found.sort(Comparator.comparingDouble(p -> DistanceUtil.getDistance(option.location, p.location)));
        }
        int from = Math.min(found.size(), option.pageNum * PAGE_CAPACITY);
        PoiResult result = result(found.subList(from, Math.min(found.size(), from + PAGE_CAPACITY)));
        deliver(l -> l.onGetPoiResult(result));
        return true;
    }

    private static PoiResult result(List<SearchData.Place> places) {
        PoiResult result = new PoiResult();
        if (places.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        result.allPoi = new ArrayList<>();
        for (SearchData.Place p : places) {
            PoiInfo info = new PoiInfo();
            info.name = p.name;
            info.address = p.address;
            info.location = p.location;
            result.allPoi.add(info);
        }
        return result;
    }
}
