/*
 * Plain holder of five long and twelve String public fields, with no methods or logic, so callers
 * read and assign each field directly.
 */
package com.tordarel.apple.wallpaperfullhd.fruitappledulalwallpaperfullhd;

public class RemoteConfig {
/**
 * No constructor sets them, so longs start at 0 and strings at null.
 */
public long longer;
public long raid;
public long shirley;
public String orbit;
public  long pepsi;
public  long resort;
public String secrets;
public String bingo;
public String nova;
public  String venu11;
public String venu12;
public String venu21;
public  String venu22;
public String venu31;
public String venu32;
public  String venu41;
public String venu42;


}
