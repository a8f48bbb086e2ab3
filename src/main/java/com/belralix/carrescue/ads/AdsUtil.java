/*
 * Holds two ad placement ID strings as shared constants for ad code.
 */
package com.belralix.carrescue.ads;

public class AdsUtil {

    public static final String ADS_FULL_UNIT = "YOUR_FULL_UNIT_PLACEMENT_ID";
    public static final String ADS_PHAN_THUONG = "YOUR_REWARDED_PLACEMENT_ID";
}
