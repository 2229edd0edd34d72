/*
 * Makes an image view whose height is always three quarters of its measured width, giving a fixed
 * 4:3 landscape frame whatever height the layout asks for.
 */
package anya.raises.hamsters.gamekhac;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnhBoVuong extends ImageView {

    public AnhBoVuong(@NonNull Context context) {
        super(context);
    }

    public AnhBoVuong(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnhBoVuong(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent measures first so the width follows the layout rules, then the height is
     * replaced; the float result is truncated, so a width of 401 gives 300.75 and a height of 300.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, (int)(width*3f/4f));
    }
}
