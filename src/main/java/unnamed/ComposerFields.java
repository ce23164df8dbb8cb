package unnamed;

/**
 * The composer state the recovered code reads as fields; {@link Composer} keeps them current after
 * every call that opens or closes a group or a node.
 */
public abstract class ComposerFields {
    public boolean inserting;
    public int compoundKeyHash;
    /** {@link #inserting} under its obfuscated name. */
    public boolean O;
    /** {@link #compoundKeyHash} under its obfuscated name. */
    public int P;
}
