package com.sydelix.online.product;

import com.google.a.ey;

public interface ThemeInfoOrBuilder extends ey {

}
