// Stand-in for the Baidu search SDK's PoiDetailResult (detail searches, which the app never requests).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
