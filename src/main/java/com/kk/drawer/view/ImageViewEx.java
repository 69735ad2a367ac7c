/*
 * An image view whose picture is chosen by the element's src name plus the value of the variable
 * named by its digit attribute. Drawables are swapped and recycled only when that name changes.
 */
package com.kk.drawer.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.kk.drawer.VariableSource;
import com.kk.drawer.xml.XmlElement;

public class ImageViewEx extends BaseImageView {

    String currentImageKey = "";

    /**
     * These two fields have no initialisers because bindElement sets them during the super
     * constructor, and an initialiser would run afterwards and wipe them.
     */
    String defaultImageKey;

    String stateSuffix;

    public ImageViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ImageViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ImageViewEx(Context context, XmlElement element, VariableSource dataSource) {
        super(context, element, dataSource);
    }

    @Override
    public void bindElement(XmlElement element) {
        super.bindElement(element);
        defaultImageKey = imageElement.getSrc();
        if (defaultImageKey == null) {
            defaultImageKey = "";
        }
        stateSuffix = imageElement.getDigit();
    }

    public boolean setImageKey(String imageKey) {
        if (currentImageKey.equals(imageKey)) {
            revertTime();
            return false;
        }
        Drawable drawable = loadDrawable(imageKey);
        // The key is stored even if loading fails, so a missing image is not reloaded on every
        // tick; the default image stands in.
        currentImageKey = imageKey;
        if (drawable == null) {
            drawable = loadDrawable(defaultImageKey);
        }
        if (drawable != null) {
            recycleDrawable(getDrawable());
            setImageDrawable(drawable);
        }
        return true;
    }

    @Override
    public boolean isVisible() {
        boolean hidden = super.isVisible();
        String imageKey = defaultImageKey;
        if (stateSuffix != null && stateSuffix.length() > 0) {
            imageKey += dataSource.getVariable(stateSuffix);
        }
        // setImageKey runs first so the image updates even while hidden; true means a new image or
        // a hidden view.
        return setImageKey(imageKey) || hidden;
    }

    @Override
    public void recycleImage() {
        recycleDrawable(getDrawable());
    }

}
