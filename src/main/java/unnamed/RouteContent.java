/*
 * Maps a navigation back-stack entry to the composable for one route. invoke reads the entry's
 * argument Bundle, picks the screen by the fixed index given at construction, and passes the host
 * with a changed mask of 0. An index outside 0 to 8 draws nothing and still returns Unit.
 */
package unnamed;

import android.os.Bundle;
import java.util.Locale;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The content of one route of the navigation graph (StepFunction mode 2), by index: login 0,
 * profiles 1, pin 2, edit 3, tab 4, detail 5, browse 6, genres 7, seeall 8.
 */
public final class RouteContent implements Function4<Object, Object, Object, Object, Object> {
    public final Host host;
    public final int index;

    public RouteContent(Host host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // Only cases 2 to 6 read args; the other routes ignore it.
        Bundle args = ((NavBackStackEntry) entry).getArguments();
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        switch (index) {
            case 0:
                StartScreens.LoginScreen(host, c, 0);
                break;
            case 1:
                StartScreens.ProfilesScreen(host, c, 0);
                break;
            case 2:
                // The mode string is upper-cased with Locale.ROOT so that a device locale such as
                // Turkish cannot alter letters, then matched by Enum.valueOf. A mode of "unlock"
                // becomes UNLOCK, and a string with no matching constant throws
                // IllegalArgumentException.
                ScreenUi.CodeEntryScreen(host, CodeMode.valueOf(args.getString("mode").toUpperCase(Locale.ROOT)),
                        args.getString("arg"), Composer.of(c), 0);
                break;
            case 3:
                ProfileEditor.ProfileEditScreen(host, args.getString("id"), Composer.of(c), 0);
                break;
            case 4:
                HomeScreens.TabScreen(host, args.getString("tab"), c, 0);
                break;
            case 5:
                DetailScreens.DetailScreen(host, args.getString("key"), c, 0);
                break;
            case 6:
                BrowseScreens.BrowseScreen(host, args.getString("type"), c, 0);
                break;
            case 7:
                BrowseScreens.GenresScreen(host, c, 0);
                break;
            case 8:
                ScreenUi.TitleListScreen(host, Composer.of(c), 0);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
