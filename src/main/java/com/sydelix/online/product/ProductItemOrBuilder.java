package com.sydelix.online.product;

import com.google.a.ey;

public interface ProductItemOrBuilder
    extends ey {
}
