// Stand-in for youth Banner 1.4.x (not served here): only the members this app calls.
package com.youth.banner.listener;

/** Called with the 0-based index of the tapped image. */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
