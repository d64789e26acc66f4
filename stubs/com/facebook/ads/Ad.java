// Stand-in for the Facebook Audience Network ad type: any ad a listener is told about.
package com.facebook.ads;

public interface Ad {
}
