/* Stand-in for Baidu's location SDK (com.baidu.location): hears the location fixes that LocationClient delivers. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
