package unnamed;

import androidx.compose.material3.Typography;

/** material3's LocalTypography, read (ComposerImpl.consume) as a {@link TypeScale}. */
public final class TypographyLocals {
    public static final ProvidableLocal LOCAL_TYPOGRAPHY =
            new ProvidableLocal(TypeStyles.localTypography, t -> new TypeScale((Typography) t));

    private TypographyLocals() {
    }
}
