package unnamed;

import androidx.compose.material3.Typography;

/**
 * VlcPlayerActivity's name for material3's Typography, whose text styles it reads as fields. The
 * Kotlin files cast to material3's Typography itself; this class is what the Java code casts to (TypographyLocals makes it).
 */
public final class TypeScale {
    public final TextStyle titleLarge;
    public final TextStyle titleMedium;
    public final TextStyle bodyLarge;
    public final TextStyle bodyMedium;
    public final TextStyle bodySmall;
    public final TextStyle labelLarge;
    public final TextStyle labelMedium;

    public TypeScale(Typography t) {
        titleLarge = new TextStyle(t.getTitleLarge());
        titleMedium = new TextStyle(t.getTitleMedium());
        bodyLarge = new TextStyle(t.getBodyLarge());
        bodyMedium = new TextStyle(t.getBodyMedium());
        bodySmall = new TextStyle(t.getBodySmall());
        labelLarge = new TextStyle(t.getLabelLarge());
        labelMedium = new TextStyle(t.getLabelMedium());
    }
}
