package com.daltaro.guoling.main.page_min.qiye_img;

import java.util.ArrayList;

/**
 * Holds one qualification group: its display name and the URLs of its images.
 */
public final class QyImageGroup {
    public String name;
    public ArrayList<String> images;
}
