// Part of the Baidu search stand-ins (no SDK class): the places the geocoder, suggestion and POI searches answer
// from. They are read, at each request, from the JSON file named by the system property "baidu.search.data"
// ({"places": [{"name", "address", "city", "district", "lat", "lng"}, ...]}; sample: stubs/baidu-search-data.json).
// Without the property there are no places. Client is what the three searches share: results are delivered
// like the SDK's, one callback per request, posted to the main looper, to the listener set when the request was
// made, unless the search was destroyed before.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class SearchData {
    private static final String PROPERTY = "baidu.search.data";

    public static final class Place {
        public final String name, address, city, district;
        public final LatLng location;

        Place(JSONObject o) {
            name = o.optString("name");
            address = o.optString("address");
            city = o.optString("city");
            district = o.optString("district");
            location = new LatLng(o.optDouble("lat"), o.optDouble("lng"));
        }

        /** True when this place lies in the city named (either name may omit the "市" suffix). */
        public boolean inCity(String name) {
            return name != null && !name.isEmpty() && (city.contains(name) || name.contains(city));
        }
    }

    public static List<Place> places() {
        List<Place> places = new ArrayList<>();
        String path = System.getProperty(PROPERTY);
        if (path == null) {
            return places;
        }
        try {
            JSONArray array = new JSONObject(new String(Files.readAllBytes(Paths.get(path)),
                    StandardCharsets.UTF_8)).getJSONArray("places");
            for (int i = 0; i < array.length(); i++) {
                places.add(new Place(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + PROPERTY + " file " + path, e);
        }
        return places;
    }

    /** The place nearest to the point, or null when there are none. */
    public static Place nearest(LatLng point) {
        Place best = null;
        for (Place p : places()) {
            if (best == null || DistanceUtil.getDistance(point, p.location) < DistanceUtil.getDistance(point, best.location)) {
                best = p;
            }
        }
        return best;
    }

    public abstract static class Client<L> {
        protected L listener;
        private boolean destroyed;

        protected void deliver(Consumer<L> callback) {
            final L target = listener;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (target != null && !destroyed) {
                    callback.accept(target);
                }
            });
        }

        public void destroy() {
            destroyed = true;
        }
    }
}
