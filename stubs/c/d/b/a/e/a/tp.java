package c.d.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK's obfuscated request builder; d holds test device ids.
 */
public class tp {
    public final List<String> d = new ArrayList<String>();
}
