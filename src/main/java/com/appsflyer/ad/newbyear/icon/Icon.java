/*
 * Ad tile showing adInfo's image, loaded asynchronously by Glide when imageUrl is non-empty, plus
 * the title, if present, as one black ellipsized line at the image's bottom. The width and height
 * passed in are not applied as the tile's size here. They only choose how the image is centered
 * and how far the title is lifted.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Icon extends RelativeLayout {

    private AdInfo adInfo;
    private int width;
    private int height;

    public Icon(Context context) {
        super(context);
    }

    public Icon(Context context, AdInfo adInfo, int width, int height) {
        super(context);
        this.adInfo = adInfo;
        this.width = width;
        this.height = height;
        initView(context);
    }

    private void initView(Context context) {
        // Without adInfo nothing is added and the layout stays empty; the one-argument constructor
        // never calls initView at all.
        if (adInfo == null) return;
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The centering rule follows the longer side: a wider tile centers horizontally, a taller
        // one centers vertically, and an equal one centers both ways.
        if (width > height) {
            imageLayoutParams.addRule(CENTER_HORIZONTAL);
        } else if (width < height) {
            imageLayoutParams.addRule(CENTER_VERTICAL);
        } else {
            imageLayoutParams.addRule(CENTER_IN_PARENT);
        }
        ImageView imageView = new ImageView(context);
        imageView.setId(View.generateViewId());
        if (!TextUtils.isEmpty(adInfo.imageUrl)) {
            com.bumptech.glide.Glide.with(context).load(adInfo.imageUrl).into(imageView);
        }
        addView(imageView, imageLayoutParams);
        if (!TextUtils.isEmpty(adInfo.title)) {
            RelativeLayout.LayoutParams textrLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The title is aligned to the image's bottom through the image's generated id, so it
            // sits on the bottom edge of the image area.
            textrLayoutParams.addRule(ALIGN_BOTTOM, imageView.getId());
            textrLayoutParams.addRule(CENTER_HORIZONTAL);
            // For example, width 100 and height 160 give a bottom margin of (160-100)/2 = 30 px;
            // when width is at least height, no margin is added.
            if (width < height){
                // 往上移动，需要留出底边距 = (h-w)/2
                textrLayoutParams.bottomMargin = (height-width)/2;
            }
            TextView tv = new TextView(context);
            tv.setSingleLine(true);
            // The truncation mode comes from a decrypted name, and TruncateAt.valueOf throws
            // IllegalArgumentException if that name matches no constant.
            tv.setEllipsize(TextUtils.TruncateAt.valueOf(SQ4huOo_painter.StringCipher.decrypt(new byte[]{}, "")));
            tv.setTextColor(Color.BLACK);
            tv.setText(adInfo.title);
            addView(tv, textrLayoutParams);
        }
    }
}
