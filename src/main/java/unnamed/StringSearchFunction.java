/*
 * Two-argument function whose behavior is picked by kind. Kind 0 draws a dot whose color comes
 * from a TextPaint2 argument; kind 1 finds the first of a set of chars from a start index; any
 * other kind finds the earliest occurrence of any string in a list. Both searches return a Pair2
 * of match index and match length, or null when nothing matches.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class StringSearchFunction extends BaseFunction implements Invocable {
    public final int kind;                    // 0 = draw indicator, 1 = search for any char, other = search for any string
    public final Object argument;             // varies per kind: TextPaint2 / char[] / List of String
    public final boolean ignoreCase;

    public StringSearchFunction(int kind, Object argument, boolean ignoreCase) {
        super(2);
        this.kind = kind;
        this.argument = argument;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                DrawContext scope = (DrawContext) first;
                long center = ((Dimension) second).packedValue;
                Sizes sizes = Sizes.INSTANCE;
                TextPaint2 iconModel = (TextPaint2) argument;
                // Radius is half of Sizes.dotSize in pixels, centred on the packed position; in
                // this kind ignoreCase is only passed on to color.
                DrawContext.drawCircle(scope, iconModel.color(ignoreCase, true), scope.toPx(Sizes.dotSize) / 2.0F, center, 120);
                return Unit.INSTANCE;
            }
            case 1: {
                CharSequence receiver = (CharSequence) first;
                int i = ((Number) second).intValue();
                Intrinsics.checkNotNullParameter(receiver, "$this$$receiver");
                char[] chars = (char[]) argument;
                int it = StringsKt.indexOfAny(receiver, chars, i, ignoreCase);
                // A char match always has length 1.
                return it >= 0 ? new Pair2(it, 1) : null;
            }
            default: {
                CharSequence receiver = (CharSequence) first;
                int i = ((Number) second).intValue();
                Intrinsics.checkNotNullParameter(receiver, "$this$$receiver");
                List list = (List) argument;
                String match;
                Pair2 found = null;
                // A case-sensitive search for a single string takes the plain indexOf path below;
                // otherwise every position is tried.
                if (ignoreCase || list.size() != 1) {
                    // A negative start is clamped to 0. The range runs up to receiver.length()
                    // inclusive, so the end position is tried too, where only an empty string can
                    // match.
                    i = i < 0 ? 0 : i;
                    IntProgression indices = new IntRange(i, receiver.length(), 1);
                    boolean inRange;
                    if (receiver instanceof String) {
                        // Step is 1 here, so this only checks that the start is not past the end;
                        // a start beyond it finds nothing and returns null.
                        inRange = indices.step > 0 && i <= indices.last
                                || indices.step < 0 && indices.last <= i;
                        if (inRange) {
                            // Positions are scanned in order and, at each, strings in list order;
                            // the first hit wins, so the earliest position wins and list order
                            // breaks ties. For "abcab" with list ["b", "ca"] from 0, "b" matches
                            // at 1 and the result is (1, 1).
                            while (true) {
                                Iterator iterator = list.iterator();
                                while (true) {
                                    if (iterator.hasNext()) {
                                        match = (String) iterator.next();
                                        String candidate = match;
                                        String receiverStr = (String) receiver;
                                        if (StringRegionMatcher.regionMatches(0, i, candidate.length(), candidate, receiverStr, ignoreCase)) {
                                            break;
                                        }
                                    } else {
                                        match = null;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    found = new Pair2(i, match);
                                    break;
                                }
                                // Stops after the last position has been tried.
                                if (i == indices.last) break;
                                i += indices.step;
                            }
                        }
                    } else {
                        // The same scan for other CharSequence types, using regionMatchesImpl
                        // instead of the String matcher.
                        inRange = indices.step > 0 && i <= indices.last
                                || indices.step < 0 && indices.last <= i;
                        if (inRange) {
                            while (true) {
                                Iterator iterator = list.iterator();
                                while (true) {
                                    if (iterator.hasNext()) {
                                        match = (String) iterator.next();
                                        if (StringsKt.regionMatchesImpl(match, 0, receiver, i, match.length(), ignoreCase)) {
                                            break;
                                        }
                                    } else {
                                        match = null;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    found = new Pair2(i, match);
                                    break;
                                }
                                if (i == indices.last) break;
                                i += indices.step;
                            }
                        }
                    }
                } else {
                    if (list.isEmpty()) throw new NoSuchElementException("List is empty.");
                    if (list.size() != 1) throw new IllegalArgumentException("List has more than one element.");
                    String candidate = (String) list.get(0);
                    // Plain case-sensitive indexOf of the single string from i.
                    int index = StringsKt.indexOf(receiver, candidate, i, false, 4);
                    found = index >= 0 ? new Pair2(index, candidate) : null;
                }
                if (found == null) return null;
                // The matched string is replaced by its length in the result.
                return new Pair2(found.first, ((String) found.second).length());
            }
        }
    }
}
