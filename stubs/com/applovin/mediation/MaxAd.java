// Stand-in for the AppLovin MAX ad SDK, which no registry here serves: an ad that was loaded.
// With no ad network, no ad ever loads, so no MaxAd is ever made.
package com.applovin.mediation;

public interface MaxAd {
}
