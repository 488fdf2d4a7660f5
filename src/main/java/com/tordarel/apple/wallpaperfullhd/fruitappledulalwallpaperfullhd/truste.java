package com.tordarel.apple.wallpaperfullhd.fruitappledulalwallpaperfullhd;

public class truste {

    long vertically;
    long sassy;
    long agreement;
    long azerbaijan;
    long bild;
    long transition;
    String header;
    String promising;

    // Parses a comma-separated record of at least eight fields; otherwise all fields stay zero/empty.
    public truste(String raw_sig){
        String[] split = raw_sig.split(",");
        // String.split drops trailing empty fields, so a line ending in an empty eighth field
        // lands here; fields past the eighth are ignored.
        if(split.length > 7){
            if(isNumeric(split[0].replace(" ","")) && isNumeric(split[1].replace(" ","")) && isNumeric(split[2].replace(" ","")) && isNumeric(split[3].replace(" ","")) && isNumeric(split[4].replace(" ","")) && isNumeric(split[5].replace(" ",""))){
                vertically = Long.parseLong(split[0].replace(" ",""));
                sassy = Long.parseLong(split[1].replace(" ",""));
                agreement = Long.parseLong(split[2].replace(" ",""));
                azerbaijan = Long.parseLong(split[3].replace(" ",""));
                bild = Long.parseLong(split[4].replace(" ",""));
                // Zero or negative values are raised to 1, so a parsed record always has bild of
                // at least 1; rejected records keep 0.
                if(bild < 1){
                    bild = 1;
                }
                transition = Long.parseLong(split[5].replace(" ",""));
                // Spaces are removed and case folded, so "Foo Bar" becomes "foobar"; promising
                // keeps its case.
                header = split[6].replace(" ","").toLowerCase();
                promising = split[7].replace(" ","");
            }else{
                vertically = 0;
                sassy = 0;
                agreement = 0;
                azerbaijan = 0;
                bild = 0;
                transition = 0;
                header = "";
                promising = "";
            }
        }else{
            vertically = 0;
            sassy = 0;
            agreement = 0;
            azerbaijan = 0;
            bild = 0;
            transition = 0;
            header = "";
            promising = "";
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
