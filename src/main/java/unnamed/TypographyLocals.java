package unnamed;

import androidx.compose.material3.Typography;

/**
 * material3's LocalTypography: read (Composer.consume) as a {@link TypeScale} by VlcPlayerActivity,
 * and as the detail's {@code Typography} by MovieDetailScreen.
 */
public final class TypographyLocals {
    public static final ProvidableLocal LOCAL_TYPOGRAPHY =
            new ProvidableLocal(TypeStyles.localTypography, t -> new TypeScale((Typography) t));

    public static final CompositionLocal LocalTypography =
            new CompositionLocal(TypeStyles.localTypography, t -> new unnamed.Typography((Typography) t));

    private TypographyLocals() {
    }
}
