package com.teldanex.logsdk;

public final class R {
}
