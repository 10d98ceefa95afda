// Stand-in for Google's ads SDK (an ad service, not served by the registry): Add_Bank only
// declares a field of this type, so the class has no members.
package com.google.android.gms.ads;

public class InterstitialAd {
}
