// Stand-in for the Baidu location SDK (com.baidu.location), not served by the registries: a located
// place as the app reads it.
package com.baidu.location

class BDLocation(var city: String = "", var district: String = "", var latitude: Double = 0.0, var longitude: Double = 0.0)
