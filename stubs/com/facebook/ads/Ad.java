// Stand-in for Facebook's ad (ad service, not rebuilt).
package com.facebook.ads;

public interface Ad {
}
