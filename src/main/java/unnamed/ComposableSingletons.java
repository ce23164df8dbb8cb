/*
 * Shares one ti, built at class load from s4.E and fixed arguments.
 */
package unnamed;

public abstract class ComposableSingletons {
    public static final ti composableLambda;

    static {
        s4 content = s4.E;
        composableLambda=new ti(-91331245, content, false);
    }
}
