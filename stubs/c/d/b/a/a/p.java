package c.d.b.a.a;

import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated request configuration (child-directed and
 * under-age tags, content rating, test device ids). Nothing here reads it.
 */
public class p {

    public p(int childDirected, int underAge, String maxContentRating, List<String> testDeviceIds) {
    }
}
