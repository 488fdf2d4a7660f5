package com.tordarel.apple.wallpaperfullhd.fruitappledulalwallpaperfullhd;

public class SlotRecord {

    long maxDailyShows;
    long countdownMillis;
    long maxDailyClicks;
    long offset;
    long interval;
    long chance;
    String network;
    String adUnitId;

    // Parses a comma-separated record of at least eight fields; otherwise all fields stay zero/empty.
    public SlotRecord(String record){
        String[] split = record.split(",");
        // String.split drops trailing empty fields, so a line ending in an empty eighth field
        // lands here; fields past the eighth are ignored.
        if(split.length > 7){
            if(isNumeric(split[0].replace(" ","")) && isNumeric(split[1].replace(" ","")) && isNumeric(split[2].replace(" ","")) && isNumeric(split[3].replace(" ","")) && isNumeric(split[4].replace(" ","")) && isNumeric(split[5].replace(" ",""))){
                maxDailyShows = Long.parseLong(split[0].replace(" ",""));
                countdownMillis = Long.parseLong(split[1].replace(" ",""));
                maxDailyClicks = Long.parseLong(split[2].replace(" ",""));
                offset = Long.parseLong(split[3].replace(" ",""));
                interval = Long.parseLong(split[4].replace(" ",""));
                // Zero or negative values are raised to 1, so a parsed record always has an
                // interval of at least 1; rejected records keep 0.
                if(interval < 1){
                    interval = 1;
                }
                chance = Long.parseLong(split[5].replace(" ",""));
                // Spaces are removed and case folded, so "Foo Bar" becomes "foobar"; adUnitId
                // keeps its case.
                network = split[6].replace(" ","").toLowerCase();
                adUnitId = split[7].replace(" ","");
            }else{
                maxDailyShows = 0;
                countdownMillis = 0;
                maxDailyClicks = 0;
                offset = 0;
                interval = 0;
                chance = 0;
                network = "";
                adUnitId = "";
            }
        }else{
            maxDailyShows = 0;
            countdownMillis = 0;
            maxDailyClicks = 0;
            offset = 0;
            interval = 0;
            chance = 0;
            network = "";
            adUnitId = "";
        }
    }

    /**
     * Accepts a leading sign; empty or out-of-range strings return false.
     */
    public boolean isNumeric(String strNum) {
        try {
            Long.parseLong(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
