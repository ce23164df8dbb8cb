/*
 * Holds a fixed gallery of 24 small vector pictures and the code that draws one of them. The
 * static initializer builds each picture as a Character from a display name and a list of Circle,
 * Oval, Polygon, Strokes, Rect2 and StrokedOval values, with coordinates from 0 to 100, and stores
 * all of them in icons. AnimalIcon wraps any integer index onto that list and caches two
 * IconLambda objects for the chosen character. It then passes a sized modifier and one of those
 * lambdas to Canvases.canvas. drawShape turns one shape into a single DrawScopeBox or drawScope
 * call, multiplying every coordinate, radius and stroke width by its size argument.
 */
package unnamed;

import android.graphics.Path;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.OffsetKt;

import java.util.List;

import unnamed.avatars.Character;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class AnimalIcons {

    /**
     * Raw List whose elements are the 24 Characters in the order of the values array below, so
     * index 0 is Ours and index 23 is Flamme; AnimalIcon casts each element back to Character when
     * it reads one, and reordering or inserting entries changes which picture a given index shows.
     */
    public static final List icons;

    static {
        // --- OURS ---
        List oursShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4293516495L),
                        new Circle(30.0F, 32.0F, 10.0F, 4287323708L),
                        new Circle(70.0F, 32.0F, 10.0F, 4287323708L),
                        new Circle(50.0F, 56.0F, 28.0F, 4287323708L),
                        new Oval(50.0F, 66.0F, 12.0F, 9.0F, 4292261004L),
                        new Circle(40.0F, 50.0F, 3.2F, 4280031511L),
                        new Circle(60.0F, 50.0F, 3.2F, 4280031511L),
                        new Circle(50.0F, 62.0F, 4.0F, 4280031511L)}
        );
        // Character pairs the display name with its shape list. Every list in this initializer
        // starts with a circle at (50, 50) of radius 50, which spans the whole 0 to 100 square
        // that the other coordinates use; the later entries keep the order they are written in.
        Character ours = new Character("Ours", oursShapes);

        // --- CHOUETTE ---
        List chouetteShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4291623921L),
                        new Polygon(4279203438L, CollectionsKt.listOf(new Float[]{24.0F, 30.0F, 38.0F, 40.0F, 30.0F, 46.0F})),
                        new Polygon(4279203438L, CollectionsKt.listOf(new Float[]{76.0F, 30.0F, 62.0F, 40.0F, 70.0F, 46.0F})),
                        new Circle(50.0F, 60.0F, 28.0F, 4279203438L),
                        new Circle(39.0F, 52.0F, 11.0F, 4294507260L),
                        new Circle(61.0F, 52.0F, 11.0F, 4294507260L),
                        new Circle(39.0F, 52.0F, 5.0F, 4279310375L),
                        new Circle(61.0F, 52.0F, 5.0F, 4279310375L),
                        new Polygon(4294286859L, CollectionsKt.listOf(new Float[]{46.0F, 62.0F, 54.0F, 62.0F, 50.0F, 70.0F}))}
        );
        // Polygon takes its color first and then a flat list that drawShape reads as x, y pairs,
        // so each six-value ear is a triangle with three corners; the beak's list follows the same
        // layout.
        Character chouette = new Character("Chouette", chouetteShapes);

        // --- RENARD ---
        List renardShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4294960337L),
                        new Polygon(4294538006L, CollectionsKt.listOf(new Float[]{24.0F, 24.0F, 40.0F, 40.0F, 60.0F, 40.0F, 76.0F, 24.0F, 72.0F, 56.0F, 50.0F, 78.0F, 28.0F, 56.0F})),
                        new Polygon(4294965229L, CollectionsKt.listOf(new Float[]{28.0F, 56.0F, 50.0F, 78.0F, 72.0F, 56.0F, 60.0F, 59.0F, 50.0F, 67.0F, 40.0F, 59.0F})),
                        new Circle(40.0F, 50.0F, 3.2F, 4280031511L),
                        new Circle(60.0F, 50.0F, 3.2F, 4280031511L),
                        new Circle(50.0F, 69.0F, 3.2F, 4280031511L)}
        );
        // The first polygon's 14 values give seven corners, and the second polygon reuses three of
        // them, (28, 56), (50, 78) and (72, 56), before adding three of its own.
        Character renard = new Character("Renard", renardShapes);

        // --- CHAT ---
        List chatShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4292731882L),
                        new Polygon(4284773515L, CollectionsKt.listOf(new Float[]{26.0F, 46.0F, 32.0F, 20.0F, 46.0F, 36.0F})),
                        new Polygon(4284773515L, CollectionsKt.listOf(new Float[]{74.0F, 46.0F, 68.0F, 20.0F, 54.0F, 36.0F})),
                        new Circle(50.0F, 56.0F, 27.0F, 4284773515L),
                        new Oval(40.0F, 53.0F, 3.5F, 5.0F, 4294829706L),
                        new Oval(60.0F, 53.0F, 3.5F, 5.0F, 4294829706L),
                        new Polygon(4294551764L, CollectionsKt.listOf(new Float[]{47.0F, 63.0F, 53.0F, 63.0F, 50.0F, 67.0F})),
                        new Strokes(CollectionsKt.listOf(
                                new Float[]{30.0F, 64.0F, 42.0F, 64.0F, 30.0F, 70.0F, 42.0F, 70.0F, 58.0F, 64.0F, 70.0F, 64.0F, 58.0F, 70.0F, 70.0F, 70.0F}
                        ), 4293060848L, 1.5F)}
        );
        // Strokes takes its points, then its color, then a stroke width of 1.5F before scaling;
        // drawShape reads the 16 values four at a time as start and end points, so they form four
        // separate lines rather than one connected path.
        Character chat = new Character("Chat", chatShapes);

        // --- PANDA ---
        List pandaShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4292929535L),
                        new Circle(30.0F, 32.0F, 10.0F, 4279310375L),
                        new Circle(70.0F, 32.0F, 10.0F, 4279310375L),
                        new Circle(50.0F, 56.0F, 28.0F, 4294572795L),
                        new Oval(39.0F, 54.0F, 7.0F, 9.0F, 4279310375L),
                        new Oval(61.0F, 54.0F, 7.0F, 9.0F, 4279310375L),
                        new Circle(39.0F, 53.0F, 2.5F, 4294572795L),
                        new Circle(61.0F, 53.0F, 2.5F, 4294572795L),
                        new Circle(50.0F, 66.0F, 3.5F, 4279310375L)}
        );
        Character panda = new Character("Panda", pandaShapes);

        // --- LAPIN ---
        List lapinShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4294764531L),
                        new Oval(40.0F, 28.0F, 7.0F, 18.0F, 4294572795L),
                        new Oval(60.0F, 28.0F, 7.0F, 18.0F, 4294572795L),
                        new Oval(40.0F, 28.0F, 3.0F, 12.0F, 4294551764L),
                        new Oval(60.0F, 28.0F, 3.0F, 12.0F, 4294551764L),
                        new Circle(50.0F, 62.0F, 24.0F, 4294572795L),
                        new Circle(42.0F, 58.0F, 3.0F, 4279310375L),
                        new Circle(58.0F, 58.0F, 3.0F, 4279310375L),
                        new Circle(50.0F, 67.0F, 2.5F, 4293675161L)}
        );
        Character lapin = new Character("Lapin", lapinShapes);

        // --- LION ---
        List lionShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4294898631L),
                        new Circle(50.0F, 54.0F, 32.0F, 4292441862L),
                        new Circle(50.0F, 56.0F, 21.0F, 4294688548L),
                        new Circle(42.0F, 52.0F, 3.0F, 4280031511L),
                        new Circle(58.0F, 52.0F, 3.0F, 4280031511L),
                        new Polygon(4286328082L, CollectionsKt.listOf(new Float[]{46.0F, 61.0F, 54.0F, 61.0F, 50.0F, 66.0F}))}
        );
        Character lion = new Character("Lion", lionShapes);

        // --- PINGOUIN ---
        List pingouinShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4292602622L),
                        new Circle(50.0F, 54.0F, 28.0F, 4280166715L),
                        new Oval(50.0F, 60.0F, 18.0F, 17.0F, 4294507260L),
                        new Circle(43.0F, 55.0F, 3.0F, 4280166715L),
                        new Circle(57.0F, 55.0F, 3.0F, 4280166715L),
                        new Polygon(4294286859L, CollectionsKt.listOf(new Float[]{45.0F, 63.0F, 55.0F, 63.0F, 50.0F, 70.0F}))}
        );
        Character pingouin = new Character("Pingouin", pingouinShapes);

        // --- LOUP ---
        List loupShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4293060848L),
                        new Polygon(4284773515L, CollectionsKt.listOf(new Float[]{26.0F, 22.0F, 40.0F, 40.0F, 60.0F, 40.0F, 74.0F, 22.0F, 72.0F, 58.0F, 50.0F, 80.0F, 28.0F, 58.0F})),
                        new Polygon(4291548641L, CollectionsKt.listOf(new Float[]{36.0F, 60.0F, 50.0F, 80.0F, 64.0F, 60.0F, 50.0F, 64.0F})),
                        new Circle(40.0F, 51.0F, 3.2F, 4294829706L),
                        new Circle(60.0F, 51.0F, 3.2F, 4294829706L),
                        new Circle(50.0F, 70.0F, 3.5F, 4280166715L)}
        );
        Character loup = new Character("Loup", loupShapes);

        // --- TIGRE ---
        List tigreShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4294962645L),
                        new Circle(32.0F, 32.0F, 8.0F, 4294538006L),
                        new Circle(68.0F, 32.0F, 8.0F, 4294538006L),
                        new Circle(50.0F, 56.0F, 28.0F, 4294538006L),
                        new Oval(50.0F, 66.0F, 13.0F, 9.0F, 4294965229L),
                        new Strokes(CollectionsKt.listOf(
                                new Float[]{30.0F, 46.0F, 38.0F, 49.0F, 70.0F, 46.0F, 62.0F, 49.0F, 46.0F, 32.0F, 47.0F, 40.0F, 54.0F, 32.0F, 53.0F, 40.0F}
                        ), 4280031511L, 3.0F),
                        new Circle(42.0F, 52.0F, 3.0F, 4280031511L),
                        new Circle(58.0F, 52.0F, 3.0F, 4280031511L),
                        new Circle(50.0F, 63.0F, 3.0F, 4280031511L)}
        );
        // The tiger's Strokes list also has 16 values, giving four independent lines with a width
        // of 3.0F before scaling.
        Character tigre = new Character("Tigre", tigreShapes);

        // --- KOALA ---
        List koalaShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4292932350L),
                        new Circle(26.0F, 42.0F, 14.0F, 4287931320L),
                        new Circle(74.0F, 42.0F, 14.0F, 4287931320L),
                        new Circle(26.0F, 42.0F, 8.0F, 4293060848L),
                        new Circle(74.0F, 42.0F, 8.0F, 4293060848L),
                        new Circle(50.0F, 58.0F, 26.0F, 4287931320L),
                        new Oval(50.0F, 62.0F, 6.0F, 8.0F, 4280166715L),
                        new Circle(41.0F, 52.0F, 3.0F, 4280166715L),
                        new Circle(59.0F, 52.0F, 3.0F, 4280166715L)}
        );
        Character koala = new Character("Koala", koalaShapes);

        // --- GRENOUILLE ---
        List grenouilleShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4292672743L),
                        new Circle(36.0F, 42.0F, 10.0F, 4280468830L),
                        new Circle(64.0F, 42.0F, 10.0F, 4280468830L),
                        new Oval(50.0F, 62.0F, 30.0F, 20.0F, 4280468830L),
                        new Circle(36.0F, 41.0F, 5.5F, 4294507260L),
                        new Circle(64.0F, 41.0F, 5.5F, 4294507260L),
                        new Circle(36.0F, 41.0F, 2.5F, 4279310375L),
                        new Circle(64.0F, 41.0F, 2.5F, 4279310375L),
                        new Strokes(CollectionsKt.listOf(
                                new Float[]{38.0F, 66.0F, 62.0F, 66.0F}
                        ), 4279522093L, 2.5F)}
        );
        // Four values are exactly one line for drawShape, from (38, 66) to (62, 66).
        Character grenouille = new Character("Grenouille", grenouilleShapes);

        // --- PLANÈTE ---
        List planeteShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4280163147L),
                        new Circle(22.0F, 24.0F, 1.5F, 4294507260L),
                        new Circle(78.0F, 30.0F, 1.2F, 4294507260L),
                        new Circle(30.0F, 78.0F, 1.2F, 4294507260L),
                        new Circle(50.0F, 50.0F, 20.0F, 4294286859L),
                        new StrokedOval(50.0F, 52.0F, 34.0F, 9.0F, 4294829706L),
                        new Oval(44.0F, 44.0F, 6.0F, 4.0F, 4294688548L)}
        );
        // StrokedOval is drawn as an outline whose thickness is fixed at 4 times size in
        // drawShape, so no value given here changes the line width.
        Character planete = new Character("Planète", planeteShapes);

        // --- MONTAGNE ---
        List montagneShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4290438909L),
                        new Circle(72.0F, 30.0F, 10.0F, 4294828103L),
                        new Polygon(4281549141L, CollectionsKt.listOf(new Float[]{0.0F, 85.0F, 38.0F, 34.0F, 58.0F, 62.0F, 72.0F, 46.0F, 100.0F, 85.0F, 100.0F, 100.0F, 0.0F, 100.0F})),
                        new Polygon(4294507260L, CollectionsKt.listOf(new Float[]{31.0F, 43.0F, 38.0F, 34.0F, 45.0F, 43.0F, 38.0F, 46.0F}))}
        );
        Character montagne = new Character("Montagne", montagneShapes);

        // --- VAGUE ---
        List vagueShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4292932350L),
                        new Polygon(4279150057L, CollectionsKt.listOf(new Float[]{0.0F, 58.0F, 20.0F, 48.0F, 40.0F, 58.0F, 60.0F, 48.0F, 80.0F, 58.0F, 100.0F, 48.0F, 100.0F, 100.0F, 0.0F, 100.0F})),
                        new Polygon(4278413729L, CollectionsKt.listOf(new Float[]{0.0F, 74.0F, 20.0F, 64.0F, 40.0F, 74.0F, 60.0F, 64.0F, 80.0F, 74.0F, 100.0F, 64.0F, 100.0F, 100.0F, 0.0F, 100.0F}))}
        );
        Character vague = new Character("Vague", vagueShapes);

        // --- LUNE ---
        List luneShapes = CollectionsKt.listOf(
                new Circle[]{new Circle(50.0F, 50.0F, 50.0F, 4279179050L),
                        new Circle(54.0F, 48.0F, 20.0F, 4294829706L),
                        new Circle(63.0F, 41.0F, 17.0F, 4279179050L),
                        new Circle(28.0F, 30.0F, 2.0F, 4294507260L),
                        new Circle(74.0F, 70.0F, 1.8F, 4294507260L),
                        new Circle(32.0F, 72.0F, 1.5F, 4294507260L)}
        );
        // This list is built from a Circle[] rather than a Shape[]; it holds only circles and, as
        // a raw List, reaches Character the same way as the other lists.
        Character lune = new Character("Lune", luneShapes);

        // --- MUSIQUE ---
        List musiqueShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4294764531L),
                        new Oval(40.0F, 68.0F, 10.0F, 8.0F, 4292552567L),
                        new Rect2(47.0F, 28.0F, 4.0F, 40.0F, 4292552567L),
                        new Polygon(4292552567L, CollectionsKt.listOf(new Float[]{51.0F, 28.0F, 66.0F, 36.0F, 66.0F, 44.0F, 51.0F, 36.0F}))}
        );
        // Rect2 is drawn by drawShape from a left, top, width and height, each multiplied by size.
        Character musique = new Character("Musique", musiqueShapes);

        // --- MANETTE ---
        List manetteShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4293782014L),
                        new Oval(34.0F, 56.0F, 16.0F, 13.0F, 4285343961L),
                        new Oval(66.0F, 56.0F, 16.0F, 13.0F, 4285343961L),
                        new Rect2(34.0F, 43.0F, 32.0F, 26.0F, 4285343961L),
                        new Strokes(CollectionsKt.listOf(
                                new Float[]{29.0F, 54.0F, 39.0F, 54.0F, 34.0F, 49.0F, 34.0F, 59.0F}
                        ), 4294507260L, 3.0F),
                        new Circle(64.0F, 51.0F, 3.0F, 4294829706L),
                        new Circle(70.0F, 57.0F, 3.0F, 4287033260L)}
        );
        Character manette = new Character("Manette", manetteShapes);

        // --- CAFÉ ---
        List cafeShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4294898631L),
                        new Polygon(4287774734L, CollectionsKt.listOf(new Float[]{30.0F, 44.0F, 64.0F, 44.0F, 60.0F, 74.0F, 34.0F, 74.0F})),
                        new StrokedOval(66.0F, 56.0F, 7.0F, 8.0F, 4287774734L),
                        new Oval(47.0F, 45.0F, 16.0F, 3.0F, 4282718723L),
                        new Strokes(CollectionsKt.listOf(
                                new Float[]{40.0F, 26.0F, 42.0F, 36.0F, 50.0F, 24.0F, 52.0F, 36.0F}
                        ), 4289241758L, 2.5F)}
        );
        Character cafe = new Character("Café", cafeShapes);

        // --- BALLON ---
        List ballonShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4287033260L),
                        new Circle(50.0F, 50.0F, 24.0F, 4294507260L),
                        new Polygon(4279310375L, CollectionsKt.listOf(new Float[]{50.0F, 40.0F, 59.0F, 47.0F, 56.0F, 57.0F, 44.0F, 57.0F, 41.0F, 47.0F})),
                        new Strokes(CollectionsKt.listOf(
                                new Float[]{50.0F, 40.0F, 50.0F, 27.0F, 59.0F, 47.0F, 71.0F, 43.0F, 56.0F, 57.0F, 63.0F, 68.0F, 44.0F, 57.0F, 37.0F, 68.0F, 41.0F, 47.0F, 29.0F, 43.0F}
                        ), 4279310375L, 2.0F)}
        );
        // The five lines in Strokes each start at one corner of the pentagon polygon, (50, 40),
        // (59, 47), (56, 57), (44, 57) and (41, 47), so the 20 values are five start and end
        // pairs.
        Character ballon = new Character("Ballon", ballonShapes);

        // --- CINÉMA ---
        List cinemaShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4294047225L),
                        new Rect2(26.0F, 42.0F, 48.0F, 32.0F, 4279310375L),
                        new Polygon(4279310375L, CollectionsKt.listOf(new Float[]{26.0F, 30.0F, 72.0F, 22.0F, 74.0F, 32.0F, 28.0F, 40.0F})),
                        new Polygon(4294507260L, CollectionsKt.listOf(new Float[]{34.0F, 29.0F, 42.0F, 27.0F, 38.0F, 37.0F, 30.0F, 38.0F})),
                        new Polygon(4294507260L, CollectionsKt.listOf(new Float[]{50.0F, 26.0F, 58.0F, 24.0F, 54.0F, 34.0F, 46.0F, 35.0F}))}
        );
        Character cinema = new Character("Cinéma", cinemaShapes);

        // --- ÉCLAIR ---
        List eclairShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4280166715L),
                        new Polygon(4294626325L, CollectionsKt.listOf(new Float[]{56.0F, 18.0F, 30.0F, 56.0F, 48.0F, 56.0F, 42.0F, 82.0F, 70.0F, 42.0F, 52.0F, 42.0F}))}
        );
        Character eclair = new Character("Éclair", eclairShapes);

        // --- FEUILLE ---
        List feuilleShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4293721291L),
                        new Polygon(4284850957L, CollectionsKt.listOf(new Float[]{28.0F, 74.0F, 30.0F, 46.0F, 46.0F, 30.0F, 74.0F, 24.0F, 70.0F, 52.0F, 54.0F, 70.0F})),
                        new Strokes(CollectionsKt.listOf(
                                new Float[]{28.0F, 74.0F, 64.0F, 36.0F}
                        ), 4281750292L, 2.5F)}
        );
        Character feuille = new Character("Feuille", feuilleShapes);

        // --- FLAMME ---
        List flammeShapes = CollectionsKt.listOf(
                new Shape[]{new Circle(50.0F, 50.0F, 50.0F, 4294960358L),
                        new Polygon(4293870660L, CollectionsKt.listOf(new Float[]{50.0F, 18.0F, 66.0F, 42.0F, 70.0F, 62.0F, 60.0F, 80.0F, 40.0F, 80.0F, 30.0F, 62.0F, 36.0F, 46.0F, 44.0F, 54.0F})),
                        new Polygon(4294538006L, CollectionsKt.listOf(new Float[]{50.0F, 46.0F, 60.0F, 62.0F, 56.0F, 78.0F, 44.0F, 78.0F, 40.0F, 64.0F}))}
        );
        Character flamme = new Character("Flamme", flammeShapes);

        // List of all characters
        Character[] values = new Character[]{ours, chouette, renard, chat, panda, lapin, lion, pingouin, loup,
                tigre, koala, grenouille, planete, montagne, vague, lune, musique, manette,
                cafe, ballon, cinema, eclair, feuille, flamme};
        // The array order fixes each picture's index; with 24 entries, AnimalIcon maps index 24
        // back to Ours and index 23 to Flamme.
        icons = CollectionsKt.listOf(values);
    }

    /**
     * Draws icons[index wrapped onto the list] at the given size. The bits of i describe the
     * caller's arguments: the mask 6 covers index and the mask 48 covers size, and missing bits
     * are filled in below from composer.d and composer.c.
     */
    public static final void AnimalIcon(int index, float size, Modifier modifier, Composer composer, int i) {
        composer.Y(-959384828);
        int output;
        // With both bits of mask 6 clear in i, the index part becomes 4 when composer.d(index)
        // returns true and 2 when it returns false; otherwise the caller's bits are kept as given.
        if ((i & 6) == 0) {
            output = (composer.d(index) ? 4 : 2) | i;
        } else {
            output = i;
        }

        int output2;
        // Same scheme for size with mask 48: 32 when composer.c(size) returns true, 16 when it
        // returns false, or the caller's bits when any bit of mask 48 is already set.
        if ((i & 48) == 0) {
            output2 = output | (composer.c(size) ? 32 : 16);
        } else {
            output2 = output;
        }

        // Skip drawing when no input changed
        if (((output2 | 384) & 147) == 146 && composer.D()) {
            // Reached only when ((output2 | 384) & 147) == 146 and composer.D() returns true. Mask
            // 147 tests bits 0, 1, 4 and 7, and OR-ing 384 forces bits 7 and 8 on, so modifier
            // never affects the test. With i = 0, d false and c false give 18, and 402 & 147 =
            // 146, so this branch runs; d true gives 20, and 404 & 147 = 144, so the icon is
            // drawn.
            composer.R();
        } else {
            // A null modifier (ProfileEditor's call) stands for the default one.
            if (modifier == null) {
                modifier = Modifier.Companion;
            }

            // Floor modulo, so any index (also a negative one) wraps onto the list.
            int count = icons.size();
            // Java's % keeps the sign of index, so remainder lies between -23 and 23 for the 24
            // icons.
            int remainder = index % count;
            // The shift yields -1 only when remainder is nonzero and its sign differs from count,
            // and then count is added. For index -1: remainder -1, the mask is -1, and 24 is added
            // to give 23. For index 25: remainder 1, the mask is 0, giving 1. For index -24:
            // remainder 0, so -remainder | remainder is 0 and the result stays 0.
            int modulo = remainder + ((count & (((remainder ^ count) & (-remainder | remainder)) >> 31)));

            // modulo is always within 0..23 here, so this get cannot go out of range while icons
            // keeps its 24 entries.
            Character character = (Character) icons.get(modulo);

            // The size is applied to the caller's modifier first, and w70.a then receives the
            // sized result, so the modifier chain below builds on it.
            Modifier sizedModifier = SizeModifiers.size(modifier, size);
            // This W call and the q(false) after g0 enclose the first cached lambda; the second
            // block uses a different key, and each W is matched by one q(false) in this order on
            // every run.
            composer.W(-1500052429);
            boolean characterChanged = composer.h(character);
            Object semanticsValue = composer.M();
            // Composers.empty marks a slot that holds nothing yet. The lambda is rebuilt only on first use or
            // when character differs, so the same character reuses the stored object.
            if (characterChanged || semanticsValue == Composers.empty) {
                semanticsValue = new IconLambda(character, 0);
                composer.g0(semanticsValue);
            }
            Function1 semantics = (Function1) semanticsValue;
            composer.q(false);

            // modifierClick is what reaches Canvases.canvas, so the sizing and the IconLambda
            // built with 0 both travel with the canvas.
            Modifier modifierClick = w70.a(sizedModifier, false, semantics);
            composer.W(-1500050744);
            // Same caching pattern as the block above: a new IconLambda is stored only when
            // composer.h(character) returns true or the slot is still Composers.empty.
            boolean changed = composer.h(character);
            Object rememberedValue = composer.M();
            if (changed || rememberedValue == Composers.empty) {
                // Both IconLambda objects hold the same character and differ only by their second
                // argument: 0 for the one given to w70.a, 1 for the one given to Canvases.canvas.
                rememberedValue = new IconLambda(character, 1);
                composer.g0(rememberedValue);
            }
            Function1 onDraw = (Function1) rememberedValue;
            composer.q(false);

            // Drawing happens through onDraw inside the canvas; this method itself issues no draw
            // call.
            Canvases.canvas(modifierClick, onDraw, composer, 0);
        }

        // Runs after both the skip and the draw path. When composer.u() returns a scope, its d
        // field gets a lambda holding index, size, the current modifier (still null after a skip,
        // Modifier.Companion after drawing with a null argument) and the original flags i rather
        // than output2.
        RestartScope endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new AnimalIconRestartLambda(index, size, modifier, i);
        }
    }

    /**
     * Tests the shape's runtime class in turn and returns after the one matching draw call. All
     * geometry is multiplied by size, so with size 0.5 the 0 to 100 coordinates land in 0 to 50,
     * and with size 2 they land in 0 to 200.
     */
    public static final void drawShape(DrawScopeBox drawScope, Shape shape, float size) {
        if (shape instanceof Circle) {
            Circle circle = (Circle) shape;
            // Center and radius are scaled alike: a circle at (50, 50) with radius 50 and size 0.5
            // is drawn at (25, 25) with radius 25.
            DrawScopeBox.drawCircle(drawScope, ColorKt.fromLong(circle.color), circle.radius * size, OffsetKt.Offset(circle.centerX * size, circle.centerY * size), 120);
            return;
        }

        if (shape instanceof Oval) {
            Oval oval = (Oval) shape;
            float finalSize = oval.centerX;
            float finalSizeX = oval.radiusX;
            float finalSizeY = oval.centerY;
            float finalSizeY1 = oval.radiusY;

            // The oval is described by its bounding box, so the top-left corner is center minus
            // radius. With centerX 50, radiusX 12 and size 2, left is (50 - 12) * 2 = 76.
            long offset = OffsetKt.Offset((finalSize - finalSizeX) * size, (finalSizeY - finalSizeY1) * size);
            // Width is the full diameter scaled: 2 * 12 * 2 = 48 in the same example; the height
            // in the next call is built the same way from radiusY.
            float width = 2 * finalSizeX * size;
            DrawScopeBox.drawOval(drawScope, ColorKt.fromLong(oval.color), offset, Sizes.packed(width, 2 * finalSizeY1 * size), null, 120);
            return;
        }

        if (shape instanceof Polygon) {
            Polygon poly = (Polygon) shape;
            D5 path = WL.b();

            float subFirst = size;

            // Access the underlying android.graphics.Path via the public field.
            Path androidPath = path.a;

            // The first x, y pair starts the outline, so points must hold at least two values.
            androidPath.moveTo(
                    subFirst * ((Number) poly.points.get(0)).floatValue(),
                    subFirst * ((Number) poly.points.get(1)).floatValue()
            );

            // Remaining points, taken as (x, y) pairs
            SD range = VL.T(
                    VL.U(2, poly.points.size()),
                    2
            );

            // The loop below uses j as its start, k as its end and l as its step, reading
            // points[point] and points[point + 1] each time.
            int index = range.j;
            int first = range.k;
            int last = range.l;

            // The loop runs at all only when stepping by last can move from index toward first;
            // otherwise only the starting point is in the path before it is closed.
            boolean shouldContinue =
                    ((last > 0) && index <= first) ||
                            ((last < 0) && first <= index);

            if (shouldContinue) {
                int point = index;
                while (true) {
                    androidPath.lineTo(
                            ((Number) poly.points.get(point)).floatValue() * size,
                            ((Number) poly.points.get(point + 1)).floatValue() * size
                    );

                    // The loop stops only when point equals first exactly, so first must be
                    // reachable from index in steps of last. For example, with index 2, first 4
                    // and last 2, a six-value list adds lines to the pairs at 2 and 4.
                    if (point == first) {
                        break;
                    }
                    point += last;
                }
            }

            // close joins the last corner back to the first pair, so the lists never repeat their
            // starting point; the closed outline is then filled with poly.color.
            androidPath.close();
            DrawScopeBox.drawPath(drawScope, path, ColorKt.fromLong(poly.color));
            return;
        }

        if (shape instanceof Strokes) {
            Strokes strokes = (Strokes) shape;

            // Every four values are one line: start x, start y, end x, end y
            int index = 0;
            // lastFirst is the index where the loop below ends; a negative value skips drawing
            // entirely.
            int lastFirst = FM.r(0, strokes.points.size() - 1, 4);

            if (lastFirst >= 0) {
                while (true) {
                    // Each pass draws one independent line from four values: start x, start y, end
                    // x, end y. The width strokes.strokeWidth * size grows with size, so 3.0F at
                    // size 2 becomes 6.
                    drawScope.drawLine(
                            ColorKt.fromLong(strokes.color),
                            OffsetKt.Offset(
                                    ((Number) strokes.points.get(index)).floatValue() * size,
                                    ((Number) strokes.points.get(index + 1)).floatValue() * size
                            ),
                            OffsetKt.Offset(
                                    ((Number) strokes.points.get(index + 2)).floatValue() * size,
                                    ((Number) strokes.points.get(index + 3)).floatValue() * size
                            ),
                            strokes.strokeWidth * size,
                            0,
                            1.0F,
                            null,
                            3
                    );

                    // Ending needs index to reach lastFirst exactly in steps of 4, so it must be a
                    // multiple of 4, and points must hold lastFirst + 4 values. For a 16-value
                    // list that is 12, giving lines at 0, 4, 8 and 12.
                    if (index == lastFirst) {
                        break;
                    }
                    index += 4;
                }
            }
            return;
        }

        if (shape instanceof Rect2) {
            Rect2 r = (Rect2) shape;
            // Left, top, width and height are all scaled, so a Rect2 at (26, 42) with size 48 by
            // 32 becomes (13, 21) with size 24 by 16 at size 0.5.
            DrawScopeBox.drawRect(
                    drawScope,
                    ColorKt.fromLong(r.color),
                    OffsetKt.Offset(r.left * size, r.top * size),
                    Sizes.packed(r.width * size, r.height * size),
                    0.0F,
                    120
            );
            return;
        }

        if (shape instanceof StrokedOval) {
            StrokedOval stroked = (StrokedOval) shape;

            // The bounding box is derived just as for Oval: top-left is center minus radius and
            // the size is twice each radius, all scaled.
            long offset = OffsetKt.Offset(
                    (stroked.centerX - stroked.radiusX) * size,
                    (stroked.centerY - stroked.radiusY) * size
            );

            float width = 2 * stroked.radiusX * size;
            float height = 2 * stroked.radiusY * size;

            // The outline thickness is 4.0F * size and does not depend on any StrokedOval field,
            // so size 0.5 gives a 2-unit line and size 2 gives 8.
            StrokeStyle style = new StrokeStyle(
                    4.0F * size,
                    0.0F,
                    0,
                    0,
                    30
            );

            DrawScopeBox.drawOval(
                    drawScope,
                    ColorKt.fromLong(stroked.color),
                    offset,
                    Sizes.packed(width, height),
                    style,
                    104
            );
            return;
        }

        // Only reached for a shape that matches none of the six checks above, so adding a new
        // shape type to the icon lists also needs a branch here.
        throw new Kh(0);
    }
}
