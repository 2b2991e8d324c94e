/*
 * Tilts each pager page about its vertical axis by −30 degrees per unit of position offset.
 */
package com.zendator.haashaviyani2;

import android.support.v4.view.ViewPager;
import android.view.View;

public class RotatePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setRotationY(-30 * position);
    }
}
