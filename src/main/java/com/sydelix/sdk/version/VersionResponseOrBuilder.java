package com.sydelix.sdk.version;

import com.google.a.ey;

public interface VersionResponseOrBuilder extends ey {
}
