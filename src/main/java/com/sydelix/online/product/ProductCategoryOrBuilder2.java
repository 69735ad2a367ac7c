package com.sydelix.online.product;

import com.google.a.ey;

public interface ProductCategoryOrBuilder2
    extends ey {
}
