// Stand-in for Apotheosis's ApothMiscUtil.
package dev.shadowsoffire.apotheosis.util;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class ApothMiscUtil {
    @SafeVarargs
    public static <T> Set<T> linkedSet(T... values) {
        return new LinkedHashSet<>(Arrays.asList(values));
    }
}
