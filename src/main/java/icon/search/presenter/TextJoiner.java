/*
 * Builds one delimited string from a list of keywords, capped at 25 entries.
 */
package icon.search.presenter;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TextJoiner {
    // Joins at most the first 25 entries, separated by "|-|"
    public static final String join(List<String> list) {
        StringBuffer stringBuffer = new StringBuffer();
        int index = 0;
        for (String item : list) {
            int nextIndex = index + 1;
            // An index that wraps past Integer.MAX_VALUE throws through the Kotlin helper.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            } else if (index < 25) {
                stringBuffer.append(item);
                // No separator follows the last kept entry: [a, b, c] gives a|-|b|-|c, an empty
                // list gives an empty string, and with 30 entries the last separator follows index
                // 23.
                if (index < Math.min(list.size(), 25) - 1) {
                    stringBuffer.append("|-|");
                }
            }
            index = nextIndex;
        }
        String joined = stringBuffer.toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) joined, "content.toString()");
        return joined;
    }

    public static final String joinTags(List list) {
        return join(list);
    }
}
