// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: an ad's error.
package com.facebook.ads;

public class AdError {
}
