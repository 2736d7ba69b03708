/*
 * A small-style RatingBar fixed at five whole-step stars that the user cannot change; callers set
 * the filled count through setItemSelectedNumber.
 */
package com.bradano.yongchihui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Read-only row of five small stars.
 */
public class CustomRatingBar extends RatingBar {
    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        // Passing the small style as the default attribute gives both constructors the same small
        // look.
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(1);
        setIsIndicator(true);
    }

    /**
     * Fills the first number stars.
     */
    public void setItemSelectedNumber(int number) {
        // Step size 1 keeps the shown rating on whole stars.
        setRating(number);
    }
}
