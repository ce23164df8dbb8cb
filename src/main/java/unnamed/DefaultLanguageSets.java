/*
 * A final LanguageSets subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultLanguageSets extends LanguageSets {
}
