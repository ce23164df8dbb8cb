/*
 * Builds a fixed set of 24 by 24 vector icons once in the static initializer, each by passing its
 * SVG path strings to icon. icon turns every path string into one black path of a single
 * ImageVector, and its mask argument decides whether the caller's fill flag and stroke width are
 * used. Each path is either filled or stroked, never both.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.ArrayList;
import java.util.List;

/**
 * Outlined and filled 24x24 icons built as {@link ImageVector}s from SVG path data.
 */
public final class MaterialIcons {

    public static final ImageVector home;
    public static final ImageVector homeFill;
    public static final ImageVector live;
    public static final ImageVector search;
    public static final ImageVector bookmark;
    public static final ImageVector more;
    public static final ImageVector play;
    public static final ImageVector pause;
    public static final ImageVector plus;
    public static final ImageVector check;
    public static final ImageVector back;
    public static final ImageVector close;
    public static final ImageVector lock;
    public static final ImageVector down;
    public static final ImageVector chevron;
    public static final ImageVector trailer;
    public static final ImageVector download;
    public static final ImageVector heart;
    public static final ImageVector exit;
    public static final ImageVector replay;
    public static final ImageVector forward;
    public static final ImageVector pip;
    public static final ImageVector subtitles;
    public static final ImageVector fit;
    public static final ImageVector volume;
    public static final ImageVector star;
    public static final ImageVector starFill;
    public static final ImageVector edit;
    public static final ImageVector trash;
    public static final ImageVector bell;
    public static final ImageVector bellOff;
    public static final ImageVector sun;

    static {
        MaterialIcons icons = new MaterialIcons();

        // Mask 12 sets both bits, so the icon is outlined whatever fill says and strokes at 2.0;
        // the 0.0F stroke argument is ignored.
        home = icon(icons, "home", new String[]{
                "M3 10.5 12 3l9 7.5V20a1 1 0 0 1-1 1h-5v-6H9v6H4a1 1 0 0 1-1-1z"}, false, 0.0F, 12);
        // Same path as home, but mask 8 keeps fill true, giving a filled shape; the width is still
        // forced to 2.0.
        homeFill = icon(icons, "homeFill", new String[]{
                "M3 10.5 12 3l9 7.5V20a1 1 0 0 1-1 1h-5v-6H9v6H4a1 1 0 0 1-1-1z"}, true, 0.0F, 8);
        live = icon(icons, "live", new String[]{
                "M5 7h14a2 2 0 0 1 2 2v9a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2V9a2 2 0 0 1 2-2z",
                "M8 3l4 4 4-4"}, false, 0.0F, 12);
        search = icon(icons, "search", new String[]{
                "M11 4a7 7 0 1 0 0 14a7 7 0 1 0 0-14z",
                "M20 20l-3.5-3.5"}, false, 0.0F, 12);
        bookmark = icon(icons, "bookmark", new String[]{
                "M6 3h12v18l-6-4-6 4z"}, false, 0.0F, 12);
        more = icon(icons, "more", new String[]{
                "M5 10a2 2 0 1 0 0 4a2 2 0 1 0 0-4z",
                "M12 10a2 2 0 1 0 0 4a2 2 0 1 0 0-4z",
                "M19 10a2 2 0 1 0 0 4a2 2 0 1 0 0-4z"}, true, 0.0F, 8);
        play = icon(icons, "play", new String[]{
                "M7 4v16l13-8z"}, true, 0.0F, 8);
        pause = icon(icons, "pause", new String[]{
                "M6 4h4v16H6z",
                "M14 4h4v16h-4z"}, true, 0.0F, 8);
        // Mask 4 forces an outline but passes the given width through, so plus strokes at 2.5
        // rather than 2.0.
        plus = icon(icons, "plus", new String[]{
                "M12 5v14",
                "M5 12h14"}, false, 2.5F, 4);
        check = icon(icons, "check", new String[]{
                "M5 12l5 5 9-10"}, false, 2.5F, 4);
        back = icon(icons, "back", new String[]{
                "M15 18l-6-6 6-6"}, false, 2.4F, 4);
        close = icon(icons, "close", new String[]{
                "M6 6l12 12",
                "M18 6 6 18"}, false, 2.5F, 4);
        lock = icon(icons, "lock", new String[]{
                "M7 11h10a2 2 0 0 1 2 2v6a2 2 0 0 1-2 2H7a2 2 0 0 1-2-2v-6a2 2 0 0 1 2-2z",
                "M8 11V8a4 4 0 0 1 8 0v3"}, false, 0.0F, 12);
        down = icon(icons, "down", new String[]{
                "M6 9l6 6 6-6"}, false, 2.5F, 4);
        chevron = icon(icons, "chevron", new String[]{
                "M9 6l6 6-6 6"}, false, 2.4F, 4);
        trailer = icon(icons, "trailer", new String[]{
                "M6 5h12a3 3 0 0 1 3 3v8a3 3 0 0 1-3 3H6a3 3 0 0 1-3-3V8a3 3 0 0 1 3-3z",
                "M10 9v6l5-3z"}, false, 0.0F, 12);
        download = icon(icons, "download", new String[]{
                "M12 3v12",
                "M8 11l4 4 4-4",
                "M5 21h14"}, false, 2.2F, 4);
        heart = icon(icons, "heart", new String[]{
                "M12 20s-7-4.4-7-10a4 4 0 0 1 7-2.6A4 4 0 0 1 19 10c0 5.6-7 10-7 10z"}, false, 0.0F, 12);
        exit = icon(icons, "exit", new String[]{
                "M16 17l5-5-5-5",
                "M21 12H9",
                "M12 21H5a2 2 0 0 1-2-2V5a2 2 0 0 1 2-2h7"}, false, 0.0F, 12);
        // Mask 4 with 1.8 gives a thinner outline than the 2.0 default.
        replay = icon(icons, "replay", new String[]{
                "M4 12a8 8 0 1 0 2.3-5.7",
                "M4 4v4h4"}, false, 1.8F, 4);
        forward = icon(icons, "forward", new String[]{
                "M20 12a8 8 0 1 1-2.3-5.7",
                "M20 4v4h-4"}, false, 1.8F, 4);
        pip = icon(icons, "pip", new String[]{
                "M5 5h14a2 2 0 0 1 2 2v10a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2V7a2 2 0 0 1 2-2z",
                "M13 12h5v4h-5z"}, false, 0.0F, 12);
        subtitles = icon(icons, "subtitles", new String[]{
                "M5 5h14a2 2 0 0 1 2 2v10a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2V7a2 2 0 0 1 2-2z",
                "M7 12h4",
                "M13 12h4",
                "M7 15h7"}, false, 0.0F, 12);
        fit = icon(icons, "fit", new String[]{
                "M4 8V4h4",
                "M20 8V4h-4",
                "M4 16v4h4",
                "M20 16v4h-4"}, false, 0.0F, 12);
        volume = icon(icons, "volume", new String[]{
                "M4 9v6h4l5 4V5L8 9z",
                "M16 9a4 4 0 0 1 0 6"}, false, 0.0F, 12);
        star = icon(icons, "star", new String[]{
                "M12 3l2.7 5.6 6.1.9-4.4 4.3 1 6.1L12 17l-5.4 2.9 1-6.1-4.4-4.3 6.1-.9z"}, false, 0.0F, 12);
        // Reuses star's path; mask 8 with fill true makes it filled.
        starFill = icon(icons, "starFill", new String[]{
                "M12 3l2.7 5.6 6.1.9-4.4 4.3 1 6.1L12 17l-5.4 2.9 1-6.1-4.4-4.3 6.1-.9z"}, true, 0.0F, 8);
        edit = icon(icons, "edit", new String[]{
                "M4 20h4L19 9l-4-4L4 16z",
                "M13 7l4 4"}, false, 0.0F, 12);
        trash = icon(icons, "trash", new String[]{
                "M4 7h16",
                "M9 7V4h6v3",
                "M6 7l1 13h10l1-13"}, false, 0.0F, 12);
        bell = icon(icons, "bell", new String[]{
                "M6 16v-5a6 6 0 0 1 12 0v5l2 2H4z",
                "M10 20a2 2 0 0 0 4 0"}, false, 0.0F, 12);
        // bell's two paths plus a diagonal line as a third path.
        bellOff = icon(icons, "bellOff", new String[]{
                "M6 16v-5a6 6 0 0 1 12 0v5l2 2H4z",
                "M10 20a2 2 0 0 0 4 0",
                "M3 3l18 18"}, false, 0.0F, 12);
        sun = icon(icons, "sun", new String[]{
                "M12 8a4 4 0 1 0 0 8a4 4 0 1 0 0-8z",
                "M12 2v2",
                "M12 20v2",
                "M4 12H2",
                "M22 12h-2",
                "M5 5l1.5 1.5",
                "M17.5 17.5 19 19",
                "M5 19l1.5-1.5",
                "M17.5 6.5 19 5"}, false, 0.0F, 12);
    }

    /**
     * Builds one icon: each string in ds becomes a separate path, all sharing the same fill choice
     * and width, and build() returns the finished vector. Mask bit 4 clears fill and bit 8 sets
     * the width to 2.0, otherwise stroke is used; mask 4 with stroke 2.5 gives an outline 2.5
     * units wide.
     */
    public static ImageVector icon(MaterialIcons icons, String name, String[] ds, boolean fill, float stroke, int mask) {
        // mask bit 4: default (unfilled), bit 8: default stroke width
        if ((mask & 4) != 0) {
            fill = false;
        }
        float strokeWidth = (mask & 8) != 0 ? 2.0F : stroke;
        float size = 24;
        // Size and viewport are both 24, so path coordinates are in the same 24 by 24 space as the
        // icon.
        ImageVectorBuilder builder = new ImageVectorBuilder(name, size, size, 24.0F, 24.0F, 0L, 0, false, 224);
        for (String d : ds) {
            // A new parser for each string, so nodes from one path never carry into the next; its
            // node list is created when absent and cleared otherwise.
            PathParser parser = new PathParser(26, (byte) 0);
            ArrayList nodes = (ArrayList) parser.nodes;
            if (nodes == null) {
                nodes = new ArrayList<>();
                parser.nodes = nodes;
            } else {
                nodes.clear();
            }
            parser.parsePathString(d, nodes);
            List pathData = (ArrayList) parser.nodes;
            // Falls back to an empty node list if the parser left none.
            if (pathData == null) {
                pathData = EmptyNodeList.INSTANCE;
            }
            // Exactly one of the two brushes is non-null, chosen by fill, and both are black.
            SolidColorBrush solidColor2 = fill ? new SolidColorBrush(Color2.Black) : null;
            SolidColorBrush solidColor = fill ? null : new SolidColorBrush(Color2.Black);
            int fillType = VectorDefaults.FILL_TYPE;
            // Adding to a builder that was already built is rejected; build() runs only after the
            // loop, so each builder receives all its paths first.
            if (builder.consumed) {
                Errors.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                throw null;
            }
            // Each path is appended to the last group on the builder's group stack.
            ArrayList groupStack = builder.groupStack;
            ((VectorGroupParams) groupStack.get(groupStack.size() - 1)).children
                    .add(new VectorPath("", pathData, 0, solidColor2, 1.0F, solidColor, 1.0F, strokeWidth, 1, 1, 4.0F, 0.0F, 1.0F, 0.0F));
        }
        return builder.build();
    }
}
