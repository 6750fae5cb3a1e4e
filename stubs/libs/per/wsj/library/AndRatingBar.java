// Stand-in for per.wsj.library.AndRatingBar (not served by Maven Central): a row of 5 stars drawn
// as text. Tapping a star sets the rating to its number and tells the OnRatingChangeListener;
// setRating only redraws.
package per.wsj.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AndRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    public interface OnRatingChangeListener {
        void onRatingChanged(AndRatingBar ratingBar, float rating);
    }

    private final TextView[] stars = new TextView[STAR_COUNT];
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public AndRatingBar(Context context) {
        this(context, null);
    }

    /**
     * XML attributes go to LinearLayout only, so the star count stays 5 and taps give whole
     * numbers. The library's bar, a RatingBar, reads its star count and rating from XML.
     */
    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int number = i + 1;
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(20);
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(number);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChanged(AndRatingBar.this, rating);
                    }
                }
            });
            stars[i] = star;
            addView(star);
        }
        setRating(0);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i].setTextColor(i < this.rating ? Color.parseColor("#FFB400") : Color.LTGRAY);
        }
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }
}
