// Stand-in for the Supersonic ad SDK's rewarded-video init result (an ad service that can't be had here).
package com.supersonicads.sdk.data;

public class AdUnitsReady {
    private final String numOfAdUnits;
    private final String totalNumberCredits;
    private final String firstCampaignCredits;

    public AdUnitsReady(String numOfAdUnits, String totalNumberCredits, String firstCampaignCredits) {
        this.numOfAdUnits = numOfAdUnits;
        this.totalNumberCredits = totalNumberCredits;
        this.firstCampaignCredits = firstCampaignCredits;
    }

    public String getNumOfAdUnits() {
        return numOfAdUnits;
    }

    public String getTotalNumberCredits() {
        return totalNumberCredits;
    }

    public String getFirstCampaignCredits() {
        return firstCampaignCredits;
    }
}
