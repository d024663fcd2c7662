/*
 * Stand-in for the CrystalPreloader widget, whose library no registry serves: a plain View that
 * draws nothing, so that layouts holding a preloader inflate.
 */
package com.crystal.crystalpreloaders.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CrystalPreloader extends View {

    public CrystalPreloader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
